package drug.vokrug.system.component;

import android.content.Context;
import android.content.SharedPreferences;

import drug.vokrug.L10n;
import drug.vokrug.objects.business.RegionInfo;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.IClientCore.CoreState;
import drug.vokrug.system.IStateListener;
import drug.vokrug.system.command.RegionCommand;
import drug.vokrug.system.db.RegionsDB;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps all regions keyed by getKey(), loaded from RegionsDB at construction. The list version is
 * persisted so the server can be asked only for newer data.
 */
public class RegionsComponent extends CoreComponent implements IStateListener{
    private static String TAG = "RegionStorage";
    private static final String PREFS_NAME = "regionsPrefs";

    private static final String VERSION = "version";

    private final SharedPreferences prefs;

    /**
     * 0 when no version has been stored yet. This is the value sent with RegionCommand.
     */
    private volatile long version;
    private Map<String,RegionInfo> regions;
    private List<RegionInfo> topRegions;
    private boolean updateRegions = true;
    private final Map<String,List<RegionInfo>> childrenRegions = new HashMap<String, List<RegionInfo>>();
    private List<RegionInfo> changedRegions;
    private volatile String detectedRegion = null;
    private volatile Long detectedRegionPhoneLength;
    private volatile String detectedRegionPrefix;

    private final IClientCore core;

    @Deprecated
    public static RegionsComponent get(){
        return ClientCore.getInstance().getComponent(RegionsComponent.class);
    }

    public RegionsComponent(Context context, IClientCore core){
        this.core = core;
        this.core.addStateListener(this);
        fillRegions(RegionsDB.loadRegions());
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        version = prefs.getLong(VERSION, 0);
    }


    @Override
    public void destroy() {
        core.removeStateListener(this);
    }

    private void fillRegions(List<RegionInfo> regions) {
        this.regions = new HashMap<String, RegionInfo>();
        for(RegionInfo regionInfo: regions){
            this.regions.put(regionInfo.getKey(), regionInfo);
        }
    }

    /**
     * The DB and version are persisted first. Changes are computed against the old map before it
     * is replaced. The top and children caches are derived from regions, so both are reset.
     */
    public synchronized void setNewRegions(long version, List<RegionInfo> newRegions) {
        RegionsDB.saveRegions(newRegions);
        prefs.edit().putLong(VERSION, version).commit();

        this.version = version;

        changedRegions = getChanges(regions, newRegions);

        fillRegions(newRegions);
        topRegions = null;
        childrenRegions.clear();
    }

    /**
     * Reports a region if it is new and selectable, or if its selectability flipped. A region
     * selectable both before and after is reported if the set of regions listing it as a subregion
     * changed. Regions that exist only in the old data are never reported.
     */
    private List<RegionInfo> getChanges(Map<String, RegionInfo> oldRegionsMap, List<RegionInfo> newRegions) {
        List<RegionInfo> ret = new ArrayList<RegionInfo>();
        Map<String, List<RegionInfo>> oldChildrenMap = getChildrenMap(oldRegionsMap.values());
        Map<String, List<RegionInfo>> newChildrenMap = getChildrenMap(newRegions);

        for(RegionInfo newRegion: newRegions){
            String code = newRegion.getKey();
            RegionInfo oldRegion = oldRegionsMap.get(code);
            if(oldRegion == null){
                if(newRegion.isSelectable()){
                    ret.add(newRegion);
                }
            } else if (oldRegion.isSelectable() || newRegion.isSelectable()){
                if (oldRegion.isSelectable() != newRegion.isSelectable()){
                    ret.add(newRegion);
                } else if(oldRegion.isSelectable() && newRegion.isSelectable()) {
                    List<RegionInfo> oldChildren = oldChildrenMap.get(code);
                    List<RegionInfo> newChildren = newChildrenMap.get(code);
                    // If either side has no such regions, this pair is not compared.
                    if(oldChildren != null && newChildren != null) {
                        if(oldChildren.size() != newChildren.size()) {
                            ret.add(newRegion);
                        } else if(!oldChildren.containsAll(newChildren) || !newChildren.containsAll(oldChildren)) {
                            ret.add(newRegion);
                        }
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Maps each subregion name to the regions whose getSubregionNames() contains it.
     */
    private Map<String, List<RegionInfo>> getChildrenMap(Collection<RegionInfo> regions) {
        Map<String, List<RegionInfo>> ret = new HashMap<String, List<RegionInfo>>();
        for(RegionInfo region: regions){
            List<String> subregions = region.getSubregionNames();
            for(String subregion: subregions) {
                List<RegionInfo> children = ret.get(subregion);
                if(children == null) {
                    children = new ArrayList<RegionInfo>();
                    ret.put(subregion, children);
                }
                children.add(region);
            }
        }
        return ret;
    }

    @Override
    public void stateChanged(CoreState state) {
        // Any core state change requests regions only until one request has gone out.
        // updateRegions() forces a new request.
        updateRegions(false);
    }

    public void updateRegions() {
        updateRegions(true);
    }

    private void updateRegions(boolean force){
        // The flag is cleared only after a send. If the core is not ready, the next state change
        // retries.
        if (ClientCore.getInstance().isReady() && (force || updateRegions)) {
            RegionCommand rq = RegionCommand.forRegion(version);
            rq.send();
            updateRegions = false;
        }
    }

    public synchronized List<RegionInfo> getRegions() {
        // Returns a copy, so callers cannot change the map.
        return new ArrayList<RegionInfo>(regions.values());
    }

    public synchronized RegionInfo getRegion(String regionKey) {
        return regions.get(regionKey);
    }

    public String getRegionName(String key, boolean shrt) {
        RegionInfo info = getRegion(key);
        if (info != null) {
            return info.getLocalizedName(shrt);
        }
        String resourceKey;
        if (shrt) {
            resourceKey = RegionInfo.shortKey(key);
            // no short translation: fall back to the full name
            if (!L10n.hasKey(resourceKey)) {
                resourceKey = RegionInfo.resourceKey(key);
            }
        } else {
            resourceKey = RegionInfo.resourceKey(key);
        }
        return L10n.translate(resourceKey);
    }

    /**
     * The cached list itself is returned and is shared by callers until setNewRegions clears it.
     */
    public synchronized List<RegionInfo> getTopRegions(){
        if(topRegions == null) {
            cacheTopRegions();
        }
        return topRegions;
    }

    private void cacheTopRegions() {
        topRegions = new ArrayList<RegionInfo>();

        for (RegionInfo info: regions.values()) {
            // A region with no subregion names counts as top level.
            if(info.getSubregionNames().size() == 0)
                topRegions.add(info);
        }
    }

    /**
     * The key must name a loaded region. Otherwise getRegion returns null and the overload throws
     * NullPointerException on getKey().
     */
    public synchronized List<RegionInfo> getChildrenRegions(String key){
        return getChildrenRegions(getRegion(key));
    }

    public synchronized List<RegionInfo> getChildrenRegions(RegionInfo regionInfo) {
        String key = regionInfo.getKey();
        List<RegionInfo> infos = childrenRegions.get(key);
        if(infos == null) {
            infos = new ArrayList<RegionInfo>();
            for(RegionInfo info: regions.values()) {
                if(info.getSubregionNames().contains(key)) {
                    infos.add(info);
                }
            }
            childrenRegions.put(key, infos);
        }
        return infos;
    }

    /**
     * True once at least one region has been loaded.
     */
    public boolean isAvailable() {
        return regions.size() > 0;
    }

    public void setDetectedRegionData(String region, String prefix, Long phoneLength) {
        detectedRegion = region;
        detectedRegionPhoneLength = phoneLength;
        detectedRegionPrefix = prefix;
    }

    public String getDetectedRegion() {
        return detectedRegion;
    }

    public Long getDetectedRegionPhoneLength() {
        return detectedRegionPhoneLength;
    }

    public String getDetectedRegionPrefix() {
        return detectedRegionPrefix;
    }

    /**
     * Null until the first setNewRegions call.
     */
    public List<RegionInfo> getChangedRegions() {
        return changedRegions;
    }
}
