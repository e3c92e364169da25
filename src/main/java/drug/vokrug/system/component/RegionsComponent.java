/*
 * Holds the region catalog as a map from code to RegionInfo, filled from RegionsDB and replaced
 * wholesale through setNewRegions. A connection-state subscription asks the server for regions
 * once, and each forced updateRegions call asks again. The derived views, top-level regions and
 * children per parent, are built lazily and cached until the next replacement; the regions whose
 * child sets changed are kept for callers. Names come from L10n keys built from the code, and two
 * BehaviorProcessors replay whether regions are present and the last detected region.
 */
package drug.vokrug.system.component;

import android.content.Context;
import android.content.SharedPreferences;

import drug.vokrug.IRegionUseCases;
import drug.vokrug.L10n;
import drug.vokrug.dagger.Components;
import drug.vokrug.regions.data.RegionInfo;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.system.command.RegionCommand;
import drug.vokrug.system.db.RegionsDB;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.BehaviorProcessor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps all regions keyed by getCode(), loaded from RegionsDB at construction. The list version is
 * persisted so the server can be asked only for newer data.
 */
public class RegionsComponent extends CoreComponent implements IRegionUseCases {
    private static String TAG = "RegionStorage";
    private static final String PREFS_NAME = "regionsPrefs";

    private static final String VERSION = "version";

    private final SharedPreferences prefs;

    /**
     * Stored list version, 0 until a server list has been saved; volatile because updateRegions
     * and isRegionsFullyDownloaded read it outside the synchronized methods.
     */
    private volatile long version;
    private Map<String,RegionInfo> regions;
    private List<RegionInfo> topRegions;
    /**
     * True until the first unforced request is sent; after that, connection changes send nothing
     * more.
     */
    private boolean updateRegions = true;
    /**
     * Cache from parent code to its children, filled on demand by getChildrenRegions and cleared
     * by setNewRegions.
     */
    private final Map<String,List<RegionInfo>> childrenRegions = new HashMap<String, List<RegionInfo>>();
    /**
     * Null until setNewRegions runs.
     */
    private List<RegionInfo> changedRegions;
    private volatile String detectedRegion = null;
    private volatile Long detectedRegionPhoneLength;
    private volatile String detectedRegionPrefix;

    private final ClientComponent client;
    private final Disposable connectionStates;
    /**
     * Replays the latest value to new subscribers, so late callers still learn whether regions are
     * loaded.
     */
    private final BehaviorProcessor<Boolean> regionsLoaded = BehaviorProcessor.create();
    private final BehaviorProcessor<RegionInfo> detectedRegionFlow = BehaviorProcessor.create();

    @Deprecated
    public static RegionsComponent get(){
        return Components.getRegionsComponent();
    }

    public RegionsComponent(Context context, ClientComponent client){
        this.client = client;
        // The regions and the stored version are loaded before the subscription below, so a
        // connection event that arrives at once already sees both.
        fillRegions(RegionsDB.loadRegions());
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        version = prefs.getLong(VERSION, 0);
        connectionStates = client.getConnectionStateObservable().subscribe(state -> stateChanged());
    }


    @Override
    public void destroy() {
        connectionStates.dispose();
    }

    private void fillRegions(List<RegionInfo> regions) {
        // A fresh map each time, so the old map handed to getChanges stays intact; with duplicate
        // codes the later entry wins.
        this.regions = new HashMap<String, RegionInfo>();
        for(RegionInfo regionInfo: regions){
            this.regions.put(regionInfo.getCode(), regionInfo);
        }
        // Emits false when the list was empty, so subscribers see every load, not only non-empty
        // ones.
        regionsLoaded.onNext(isAvailable());
    }

    public synchronized void setNewRegions(long version, List<RegionInfo> newRegions) {
        // Order matters: the list and version are persisted first, changes are computed against
        // the old map before fillRegions replaces it, and the derived caches are dropped last so
        // they are rebuilt from the new map.
        RegionsDB.saveRegions(newRegions);
        prefs.edit().putLong(VERSION, version).commit();

        this.version = version;

        changedRegions = getChanges(regions, newRegions);

        fillRegions(newRegions);
        topRegions = null;
        childrenRegions.clear();
    }

    private List<RegionInfo> getChanges(Map<String, RegionInfo> oldRegionsMap, List<RegionInfo> newRegions) {
        List<RegionInfo> ret = new ArrayList<RegionInfo>();
        Map<String, List<RegionInfo>> oldChildrenMap = getChildrenMap(oldRegionsMap.values());
        Map<String, List<RegionInfo>> newChildrenMap = getChildrenMap(newRegions);

        // Only regions in the new list are examined, so removed regions are not reported. A region
        // is reported when it is new and has children, when hasChild() flipped, or when both have
        // children but the child lists differ in size or membership.
        for(RegionInfo newRegion: newRegions){
            String code = newRegion.getCode();
            RegionInfo oldRegion = oldRegionsMap.get(code);
            if(oldRegion == null){
                if(newRegion.hasChild()){
                    ret.add(newRegion);
                }
            } else if (oldRegion.hasChild() || newRegion.hasChild()){
                if (oldRegion.hasChild() != newRegion.hasChild()){
                    ret.add(newRegion);
                } else if(oldRegion.hasChild() && newRegion.hasChild()) {
                    List<RegionInfo> oldChildren = oldChildrenMap.get(code);
                    List<RegionInfo> newChildren = newChildrenMap.get(code);
                    // Child lists are built from other regions' getParents(), so a region flagged
                    // with children that no region names as a parent gives null and is not
                    // compared.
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

    private Map<String, List<RegionInfo>> getChildrenMap(Collection<RegionInfo> regions) {
        Map<String, List<RegionInfo>> ret = new HashMap<String, List<RegionInfo>>();
        for(RegionInfo region: regions){
            // Inverts the parent lists: a region C with parents [X, Y] lands in both X's list and
            // Y's list.
            List<String> subregions = region.getParents();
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

    public void stateChanged() {
        updateRegions(false);
    }

    public void updateRegions() {
        updateRegions(true);
    }

    private void updateRegions(boolean force){
        // Nothing is sent while disconnected and the flag stays set, so the next connection change
        // retries; a forced call made while offline is not remembered.
        if (client.isConnected() && (force || updateRegions)) {
            // Sends the stored version, which is 0 before any list has been saved.
            RegionCommand rq = RegionCommand.forRegion(version);
            rq.send();
            updateRegions = false;
        }
    }

    public synchronized List<RegionInfo> getRegions() {
        // A copy, so callers can change it without touching the map.
        return new ArrayList<RegionInfo>(regions.values());
    }

    @Override
    public synchronized RegionInfo getRegion(String regionKey) {
        return regions.get(regionKey);
    }

    /** The region whose localized name is the given one (e.g. the user's city), or null. */
    public synchronized RegionInfo findRegionByName(String name) {
        // Linear scan comparing full localized names; when two regions share a name, the match
        // depends on HashMap order.
        for (RegionInfo info : regions.values()) {
            if (getRegionName(info.getCode()).equals(name)) {
                return info;
            }
        }
        return null;
    }

    public String getRegionName(String key, boolean shrt) {
        String resourceKey;
        if (shrt) {
            // For key X this looks up region.X.short first.
            resourceKey = "region." + key + ".short";
            // no short translation: fall back to the full name
            if (!L10n.hasKey(resourceKey)) {
                resourceKey = "region." + key;
            }
        } else {
            resourceKey = "region." + key;
        }
        return L10n.translate(resourceKey);
    }

    @Override
    public String getRegionName(String regionCode) {
        return getRegionName(regionCode, false);
    }

    @Override
    public String getRegionNameShort(String regionCode) {
        return getRegionName(regionCode, true);
    }

    /**
     * The code of the first country up the region's parents (the region's own when it is a
     * country); the given code itself when no country is found.
     */
    @Override
    public synchronized String getParentCountryRegionCode(String regionCode) {
        RegionInfo region = regions.get(regionCode);
        // Follows only the first parent at each step; the regions.size() bound ends the walk even
        // if parent links form a loop.
        for (int i = 0; region != null && i < regions.size(); i++) {
            if (region.getRegionType() == RegionInfo.RegionType.COUNTRY) {
                return region.getCode();
            }
            region = region.getParents().isEmpty() ? null : regions.get(region.getParents().get(0));
        }
        // A null code comes back as an empty string.
        return regionCode == null ? "" : regionCode;
    }

    @Override
    public void sortRegionsByName(List<? extends RegionInfo> regionInfoList) {
        Collections.sort(regionInfoList, this::compareRegions);
    }

    @Override
    public int compareRegions(RegionInfo first, RegionInfo second) {
        // Compares full localized names with String.compareTo, which is case-sensitive and goes by
        // character codes, not by locale collation.
        return getRegionName(first.getCode()).compareTo(getRegionName(second.getCode()));
    }

    @Override
    public Flowable<Boolean> isRegionsLoaded() {
        return regionsLoaded;
    }

    @Override
    public Flowable<RegionInfo> getDetectedRegionFlow() {
        return detectedRegionFlow;
    }

    public synchronized List<RegionInfo> getTopRegions(){
        // Built on first use and kept until setNewRegions clears it; callers get the cached list
        // itself, not a copy.
        if(topRegions == null) {
            cacheTopRegions();
        }
        return topRegions;
    }

    private void cacheTopRegions() {
        topRegions = new ArrayList<RegionInfo>();

        for (RegionInfo info: regions.values()) {
            // A region with no parents counts as top-level.
            if(info.getParents().size() == 0)
                topRegions.add(info);
        }
    }

    public synchronized List<RegionInfo> getChildrenRegions(RegionInfo regionInfo) {
        return getChildrenRegions(regionInfo.getCode());
    }

    /**
     * An unknown key gives the regions that name it as a parent (the key is used as given).
     */
    public synchronized List<RegionInfo> getChildrenRegions(String key){
        List<RegionInfo> infos = childrenRegions.get(key);
        if(infos == null) {
            infos = new ArrayList<RegionInfo>();
            for(RegionInfo info: regions.values()) {
                if(info.getParents().contains(key)) {
                    infos.add(info);
                }
            }
            // Empty results are cached too, so each key is scanned only once per catalog.
            childrenRegions.put(key, infos);
        }
        return infos;
    }

    /**
     * True once the server's list has been stored: a stored list version means a full list came.
     */
    public boolean isRegionsFullyDownloaded() {
        return version > 0;
    }

    public boolean isAvailable() {
        // False until at least one region is loaded, from the database or from the server.
        return regions.size() > 0;
    }

    public void setDetectedRegionData(String region, String prefix, Long phoneLength) {
        detectedRegion = region;
        detectedRegionPhoneLength = phoneLength;
        detectedRegionPrefix = prefix;
        // A null region clears the stored data but emits nothing. An unknown code is emitted as a
        // placeholder COUNTRY that carries the prefix and the phone length, with 0 when the length
        // is null.
        if (region != null) {
            RegionInfo known = regions.get(region);
            detectedRegionFlow.onNext(known != null ? known : new RegionInfo(region, prefix, "",
                    phoneLength == null ? 0 : phoneLength, false, false, RegionInfo.RegionType.COUNTRY, ""));
        }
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

    public List<RegionInfo> getChangedRegions() {
        // Null until the first setNewRegions; after that, the list from the latest replacement.
        return changedRegions;
    }
}
