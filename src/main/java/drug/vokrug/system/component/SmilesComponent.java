/*
 * Keeps the catalogue of picture smiles and finds their text codes in strings. At construction it
 * loads smiles from bundled assets when the asset version is newer than the one stored in shared
 * preferences, and otherwise from SmilesDB. It then builds a prefix tree of codes plus a fixed
 * tree of system codes, and queues downloads for missing images. updateSmiles asks the server for
 * a newer catalogue, and processNewSmilesFromServer saves it and swaps the list and tree on the
 * main looper. Downloaded images arrive in SmileImageResourceListener, which stores each bitmap in
 * SmilesDB and then, on the main looper, on the smile before notifying DownloadListeners.
 */
package drug.vokrug.system.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseIntArray;

import com.ralvilin.net.client.IResourceListener;
import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.ScreenDensity;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.system.ByteResourceListener;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.ResourceQueueTask;
import drug.vokrug.system.db.SmilesDB;
import drug.vokrug.utils.cache.CacheUtils;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.utils.smile.IRated;
import drug.vokrug.utils.smile.Smile;

import fr.im.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmilesComponent extends CoreComponent {
    public static final String RESOURCE_TYPE_SMILE = "smile";
    private static final String SMILE_PREFS_NAME = "smilePrefs";
    private static final String VERSION = "version";
    private static final String TAG = "SmileProvider";
    /**
     * System code for the bubble smile; the trailing space is trimmed before the code is put into
     * the system tree, so matching uses "*bubble*".
     */
    public static final String SYS_SMILE_BUBBLE = "*bubble* ";

    private final Context context;

    private final SmileImageDescriptor smileImageDescriptor;
    /**
     * Bound to the main looper; the list and tree swap after a server update and each downloaded
     * bitmap are applied through it, so they run on the main thread.
     */
    final Handler handler;

    /**
     * Ordered catalogue; it is replaced as a whole on a server update rather than edited.
     */
    List<Smile> allSmiles;
    /**
     * Prefix tree of all tags of allSmiles keyed by first character; it is rebuilt together with
     * allSmiles.
     */
    Map<Character, Node> smilesTree;
    private Map<Character, Node> systemSmilesTree;
    List<DownloadListener> listeners = new ArrayList<DownloadListener>();

    /**
     * Catalogue version, persisted under VERSION; volatile because setNewVersion writes it
     * wherever processNewSmilesFromServer runs, and the runnable on the main looper writes it
     * again.
     */
    volatile int currentVersion;

    private static final String SMILEFILES = "smilefiles/";
    private final SharedPreferences prefs;

    /**
     * Node of the prefix tree used to find smile codes in text.
     */
    static class Node {
        /**
         * Set when some code ends at this node; with duplicate tags the smile inserted last wins.
         * keyLength is that code's length, used to cut the match out of the text.
         */
        volatile Smile smile;
        int keyLength;
        HashMap<Character, Node> children = new HashMap<Character, Node>();

        boolean hasSmile() {
            return smile != null;
        }
    }

    /**
     * Receives one downloaded image for a smile. isPrimary true puts the bitmap in the
     * cached-bitmap slot (first image argument of SmilesDB.saveSmileImages), and false puts it in
     * the main bitmap slot (second argument). askForSmilePictures passes true for the
     * secondary-size image and false for the primary-size one, matching how checkBuiltInSmiles
     * assigns asset images.
     */
    class SmileImageResourceListener extends ByteResourceListener {
        final boolean isPrimary;
        final Smile smile;

        SmileImageResourceListener(Smile smile, boolean primary) {
            this.smile = smile;
            this.isPrimary = primary;
        }

        @Override
        public void onStreamReceived(InputStream inp) {
            try {
                // Decoding and the DB write happen on the calling thread; only the Smile update
                // and the listener callback are posted to the main looper. Any exception is logged
                // and the smile stays without that image.
                final Bitmap bm = BitmapFactory.decodeStream(inp);
                if (isPrimary) {
                    SmilesDB.saveSmileImages(smile, bm, null);
                } else {
                    SmilesDB.saveSmileImages(smile, null, bm);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isPrimary) {
                            smile.setCachedBitmap(bm);
                        } else {
                            smile.setBitmap(bm);
                        }

                        raiseSmilesUpdateToUI();
                    }
                });
            } catch (Exception e) {
                CrashCollector.logException(e);
            }
        }
    }


    public SmilesComponent(Context appContext, ResourceQueueComponent resourceQueue) {
        super(1);
        this.context = appContext;
        prefs = context.getSharedPreferences(SMILE_PREFS_NAME, 0);
        handler = new Handler(Looper.getMainLooper());

        smileImageDescriptor = SmileImageDescriptor.forDensity(DeviceInfo.collect(context).getScreenDensity());
        // The stored version defaults to 0, so on first run any bundled asset version above 0 is
        // loaded from assets.
        currentVersion = prefs.getInt(VERSION, 0);
        long start = System.currentTimeMillis();
        List<Smile> local = null;
        try {
            // Returns null when the assets are not newer. An IOException, such as a missing asset
            // file, is logged and also leads to the DB fallback below.
            local = checkBuiltInSmiles(context, currentVersion, smileImageDescriptor);
        } catch (IOException e) {
            CrashCollector.logException(e);
        }
        Log.e("SmilesComponent", "zip read time = " + (System.currentTimeMillis() - start));
        if (local == null) {
            local = SmilesDB.loadSmiles(smileImageDescriptor);
        }

        allSmiles = Collections.unmodifiableList(local);

        // The system tree does not depend on the catalogue; the standard tree is built from the
        // tags of the list just loaded.
        systemSmilesTree = Collections.unmodifiableMap(buildSysSmilesTree(context));
        smilesTree = Collections.unmodifiableMap(buildSmilesTree(local));

        // Runs last so that allSmiles is set; it queues downloads only for smiles that are not yet
        // loaded.
        sendSmilesImagesRequests();
    }

    @Override
    public void destroy() {
    }

    /**
     * Loads the smiles bundled in the assets when their version is newer than the stored one.
     * Returns null when the stored smiles are up to date.
     */
    private List<Smile> checkBuiltInSmiles(Context context, int currentVersion, SmileImageDescriptor desc) throws IOException {
        AssetManager am = context.getAssets();
        InputStream inp = am.open(SMILEFILES + "version.txt");
        BufferedReader reader = new BufferedReader(new InputStreamReader(inp));
        String vstr = reader.readLine();
        reader.close();
        // version.txt holds one integer on its first line; the bundled load happens only when it
        // is strictly greater than the stored version.
        int version = Integer.parseInt(vstr);
        if (version > currentVersion) {

            List<Smile> newSmiles = new ArrayList<Smile>();
            InputStream orderResource = am.open(SMILEFILES + "order.txt");
            BufferedReader orderReader = new BufferedReader(new InputStreamReader(orderResource));

            String orderLine;
            int i = 0;
            // Each line of order.txt is an id followed by space-separated tags, e.g. "12 :) :-)"
            // gives smile 12 with tags ":)" and ":-)". Blank lines and lines ending in "hidden"
            // are skipped and use no order index, so indices stay consecutive.
            while ((orderLine = orderReader.readLine()) != null) {
                orderLine = orderLine.trim();
                if (orderLine.length() == 0) continue;
                if (!orderLine.endsWith("hidden")) {
                    String[] parts = orderLine.split(" ");
                    Long smileId = Long.parseLong(parts[0]);
                    Smile smile = new Smile(smileId, null, null, i++, 0, desc.sizeRatio);

                    for (int j = 1; j < parts.length; ++j) {
                        String tag = parts[j].trim();
                        if (tag.length() != 0) {
                            smile.addTag(tag);
                        }
                    }

                    newSmiles.add(smile);
                }
            }
            orderReader.close();

            // Images are read from smilefiles/<id>/smileN.png, where N is the descriptor size
            // index; the secondary image becomes the cached bitmap and the primary the main
            // bitmap. A missing file throws IOException, which aborts the whole bundled load
            // before anything is saved or the version changes.
            for (Smile smile : newSmiles) {
                Long smileId = smile.getSmileId();

                String imageNameSecondary = desc.secondaryName + ".png";
                String imageNamePrimary = desc.primaryName + ".png";

                String secondaryName = SMILEFILES + smileId + "/" + imageNameSecondary;
                String primaryName = SMILEFILES + smileId + "/" + imageNamePrimary;

                InputStream secondaryStream = am.open(secondaryName);
                Bitmap secondary = BitmapFactory.decodeStream(secondaryStream);
                secondaryStream.close();
                InputStream primaryStream = am.open(primaryName);
                Bitmap primary = BitmapFactory.decodeStream(primaryStream);
                primaryStream.close();

                smile.setCachedBitmap(secondary);
                smile.setBitmap(primary);
            }
            // Saving before setNewVersion means the stored version is raised only once the smiles
            // are in the DB.
            SmilesDB.saveSmiles(newSmiles);
            setNewVersion(version);
            return newSmiles;
        } else {
            return null;
        }
    }

    /**
     * Asks the server for the "smiles" resource, sending currentVersion as a decimal string; the
     * reply goes to processNewSmilesFromServer. Errors, timeouts and IOException are ignored,
     * leaving the current catalogue in place.
     */
    public void updateSmiles(Context context) {
        try {
            ClientCore.getInstance().getClient2().getResource("smiles", String.valueOf(currentVersion), new IResourceListener() {
                @Override
                public void error(long errorCode) {
                }

                @Override
                public void chunkReceived(long send, long of, Object data) {
                    processNewSmilesFromServer((ICollection) data);
                }

                @Override
                public void timeout() {

                }
            });
        } catch (IOException e) {
        }
    }

    /**
     * Expects a Long version first, then optionally an array of records, each a Long id followed
     * by a String[] of tags. Versions not above currentVersion are ignored. With records, it saves
     * them, persists the version and builds the new tree here, then posts the swap to the main
     * looper; without records it posts only a new round of image requests. New smiles start
     * without images, so the posted sendSmilesImagesRequests is what fetches them.
     */
    final void processNewSmilesFromServer(ICollection data) {
        Iterator iter = data.iterator();
        // Unboxes the Long and narrows it to int, so the version must fit in an int.
        int version = (int) (long) (Long) iter.next();
        if (version > currentVersion) {
            List<Smile> newSmiles = new ArrayList<Smile>();
            Map<Character, Node> newTree = null;

            if (iter.hasNext()) {
                ICollection[] smilesInfo = (ICollection[]) iter.next();
                int i = 0;
                for (ICollection smileRec : smilesInfo) {
                    Iterator smileRecIter = smileRec.iterator();
                    Long smileId = (Long) smileRecIter.next();
                    Smile smile = new Smile(smileId, null, null, i++, 0, smileImageDescriptor.sizeRatio);

                    String[] tags = (String[]) smileRecIter.next();
                    for (String s : tags) {
                        smile.addTag(s);
                    }

                    newSmiles.add(smile);
                }

                SmilesDB.saveSmiles(newSmiles);
                setNewVersion(version);

                newTree = Collections.unmodifiableMap(buildSmilesTree(newSmiles));
            }

            final Map<Character, Node> theNewTree = newTree;
            final List<Smile> theNewSmileList = newSmiles;
            final int ver = version;

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (theNewTree != null) {
                        smilesTree = theNewTree;
                        allSmiles = theNewSmileList;
                        currentVersion = ver;
                    }

                    sendSmilesImagesRequests();
                }
            });
        }
    }

    /**
     * Queues up to two downloads through the ResourceQueueComponent: the primary-size image when
     * the main bitmap is missing, and the secondary-size one when getDisplayBitmap(false) returns
     * null. Resource names come from the descriptor, e.g. "smile5" and "smile6" on HDPI, keyed by
     * the smile id.
     */
    private void askForSmilePictures(Smile smile) {
        final ResourceQueueComponent resourceQueue = Components.getResourceQueueComponent();
        final Long smileId = smile.getSmileId();

        if (smile.getBitmap() == null) {
            ResourceRef resourceRefPrimary = new ResourceRef(smileImageDescriptor.primaryName, smileId);
            ResourceQueueTask rqtPrimary = new ResourceQueueTask(resourceRefPrimary, new SmileImageResourceListener(smile, false));
            resourceQueue.add(rqtPrimary);
        }

        if (smile.getDisplayBitmap(false) == null) {
            ResourceRef resourceRefSecondary = new ResourceRef(smileImageDescriptor.secondaryName, smileId);
            ResourceQueueTask rqtSecondary = new ResourceQueueTask(resourceRefSecondary, new SmileImageResourceListener(smile, true));
            resourceQueue.add(rqtSecondary);
        }
    }

    /**
     * Called again after each server update; smiles whose isLoaded() is true are skipped, so a
     * repeat call re-queues only what is still missing.
     */
    final void sendSmilesImagesRequests() {
        for (Smile smile : allSmiles) {
            if (!smile.isLoaded()) {
                askForSmilePictures(smile);
            }
        }
    }

    /**
     * Builds the fixed tree of system codes from drawable resources; each smile gets id -1, order
     * -1 and size ratio 1. Every key here has more than one character, and unlike buildSmilesTree
     * this loop has no single-character case.
     */
    private static Map<Character, Node> buildSysSmilesTree(Context context) {
        Map<String, Integer> map = new HashMap<String, Integer>();
        map.put("*vote+*", R.drawable.smile_vote_up);
        map.put("*vote-*", R.drawable.smile_vote_down);
        map.put("*present*", R.drawable.smile_present);
        map.put("*coin*", R.drawable.smile_coin);
        map.put("*photo*", R.drawable.smile_photo);
        map.put(SYS_SMILE_BUBBLE.trim(), R.drawable.smile_birthday);

        HashMap<Character, Node> smilesTree = new HashMap<Character, Node>();

        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), entry.getValue());
            Smile smile = new Smile(-1L, bm, null, -1, 0, 1);

            String key = entry.getKey();

            Node node = getNode(smilesTree, key.charAt(0));
            for (int i = 1; i < key.length() - 1; ++i) {
                char ch = key.charAt(i);
                node = getNode(node.children, ch);
            }

            char ch = key.charAt(key.length() - 1);
            Node leaf = getNode(node.children, ch);
            leaf.smile = smile;
            leaf.keyLength = key.length();
        }

        return smilesTree;
    }

    /**
     * Returns the child for ch, creating and inserting an empty Node when absent; this is how both
     * builders share prefixes, e.g. ":)" and ":))" reuse the ':' and ')' nodes.
     */
    private static Node getNode(Map<Character, Node> nodes, char ch) {
        Node node = nodes.get(ch);
        if (node == null) {
            node = new Node();
            nodes.put(ch, node);
        }
        return node;
    }

    /**
     * Walks or creates nodes for all characters of a tag but the last, then marks the node for the
     * last character; for a one-character tag the first-level node itself is marked. A tag shared
     * by two smiles ends on the same node, and the later smile in the list replaces the earlier
     * one. Tags must be non-empty, since charAt(0) throws on an empty string.
     */
    private static Map<Character, Node> buildSmilesTree(List<Smile> smileList) {
        HashMap<Character, Node> smilesTree = new HashMap<Character, Node>();

        for (Smile smile : smileList) {
            for (String key : smile.getTags()) {
                Node node = getNode(smilesTree, key.charAt(0));
                for (int i = 1; i < key.length() - 1; ++i) {
                    char ch = key.charAt(i);
                    node = getNode(node.children, ch);
                }

                char ch = key.charAt(key.length() - 1);
                Node leaf = key.length() == 1 ? node : getNode(node.children, ch);
                leaf.smile = smile;
                leaf.keyLength = key.length();
            }
        }

        return smilesTree;
    }

    /**
     * Keeps list order and drops smiles that have no bitmap yet, so the result grows as downloads
     * arrive.
     */
    public List<Smile> getUniqueSmiles() {
        List<Smile> unique = new ArrayList<Smile>();
        for (Smile smile : allSmiles) {
            if (smile.hasBitmap()) {
                unique.add(smile);
            }
        }

        return Collections.unmodifiableList(unique);
    }


    /**
     * Scans the text left to right, trying the standard tree before the system tree at each index.
     * The first tree whose longest match has a smile with a bitmap wins, and the scan jumps past
     * the match, so matches never overlap. If the longest match lacks a bitmap, shorter codes at
     * that index are not tried. With both flags false, an immutable empty list is returned.
     */
    public List<SmilePosition> getSmilesPositions(String text, boolean includeStandardSmiles, boolean includeSysSmiles) {
        List<SmilePosition> smiles;

        if (includeStandardSmiles || includeSysSmiles) {
            List<Map<Character, Node>> trees = new ArrayList<Map<Character, Node>>();
            if (includeStandardSmiles) {
                trees.add(smilesTree);
            }
            if (includeSysSmiles) {
                trees.add(systemSmilesTree);
            }

            smiles = new ArrayList<SmilePosition>();
            for (int i = 0; i < text.length(); ++i) {
                for (Map<Character, Node> tree : trees) {
                    Node node = tree.get(text.charAt(i));
                    if (node == null) continue;
                    Node smileNode = findSmile(text, i + 1, node, null);
                    if (smileNode != null && smileNode.smile != null && smileNode.smile.hasBitmap()) {
                        smiles.add(new SmilePosition(i, i + smileNode.keyLength, smileNode.smile, text.substring(i, i + smileNode.keyLength)));
                        // Together with the loop's ++i this moves to the first character after the
                        // code, e.g. a 3-character code at 0 makes the next index 3.
                        i += smileNode.keyLength - 1;
                        break;
                    }
                }
            }
        } else {
            smiles = Collections.emptyList();
        }

        return smiles;
    }

    /**
     * Walks down the tree along the text and returns the deepest node holding a smile,
     * i.e. the longest matching code.
     */
    private static Node findSmile(String text, int pos, Node node, Node last) {
        // Example with tags ":)" and ":))" and text ":))x": starting at the ':' node with pos 1,
        // ')' holds ":)", the next ')' holds ":))", and 'x' has no child, so the ":))" node with
        // keyLength 3 is returned. Recursion depth equals the match length.
        if (node.hasSmile()) {
            last = node;
        }

        if (pos < text.length()) {
            Node child = node.children.get(text.charAt(pos));
            if (child != null) {
                last = findSmile(text, pos + 1, child, last);
            }
        }

        return last;
    }


    /**
     * Listeners receive this component and must reread its state themselves; when called from the
     * download listener this runs on the main looper.
     */
    final void raiseSmilesUpdateToUI() {
        for (DownloadListener lst : listeners) {
            lst.onSmilesUpdate(this);
        }
    }

    public interface DownloadListener {
        public void onSmilesUpdate(SmilesComponent smileProvider);
    }


    /**
     * commit() writes synchronously, so the stored version is durable on return.
     * processNewSmilesFromServer calls this before the main-looper swap, so currentVersion can
     * advance before allSmiles changes.
     */
    public void setNewVersion(int newVerstion) {
        currentVersion = newVerstion;
        prefs.edit().putInt(VERSION, newVerstion).commit();
    }


    /**
     * Resetting to 0 makes the next construction reload bundled smiles whenever the asset version
     * is above 0, and the next updateSmiles request from version "0".
     */
    public void clearCurrentSmileVersion(Context context) {
        setNewVersion(0);
    }


    /**
     * Keeps only smiles used at least once, ordered by IRated.comparator, and returns a new
     * modifiable list.
     */
    public List<Smile> getRecentSmiles() {
        List<Smile> recent = new ArrayList<Smile>();
        for (Smile smile : allSmiles) {
            if (smile.getUseCount() > 0) {
                recent.add(smile);
            }
        }
        Collections.sort(recent, IRated.comparator);
        return recent;
    }

    /**
     * Linear search in list order for an exact tag; it returns the first owner or null.
     */
    public Smile getSmileByCode(String code) {
        for (Smile smile : allSmiles) {
            if (smile.getTags().contains(code)) {
                return smile;
            }
        }
        return null;
    }


    /**
     * Sums CacheUtils.getBitmapSize over both bitmaps of every smile, skipping null ones.
     */
    public int size() {
        int size = 0;
        for (Smile smile : allSmiles) {
            Bitmap cs = smile.getDisplayBitmap(false);
            Bitmap s = smile.getBitmap();
            if (cs != null) {
                size += CacheUtils.getBitmapSize(cs);
            }
            if (s != null) {
                size += CacheUtils.getBitmapSize(s);
            }
        }
        return size;
    }

    public void addDownloadListener(DownloadListener listener) {
        listeners.add(listener);
    }

    public void removeDownloadListener(DownloadListener listener) {
        listeners.remove(listener);
    }


    /**
     * One code found in text: start inclusive, end exclusive, plus the matched substring. equals
     * and hashCode use only start and end, so two positions over the same span are equal even if
     * their smiles differ.
     */
    public static final class SmilePosition {
        public final int start;
        public final int end;
        public final Smile smile;
        public final String text;

        public SmilePosition(int start, int end, Smile smile, String text) {
            this.start = start;
            this.end = end;
            this.smile = smile;
            this.text = text;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SmilePosition)) {
                return false;
            }

            SmilePosition that = (SmilePosition) o;

            return end == that.end && start == that.start;
        }

        @Override
        public int hashCode() {
            return 31 * start + end;
        }
    }

    /**
     * Maps a screen density to a primary and a secondary size index; each index names an image
     * ("smile" + index), and sizeTable gives that image's size. Example HDPI: indices 5 and 6 give
     * sizes 30 and 40, names "smile5" and "smile6", and sizeRatio 40/30 ≈ 1.33. XXHDPI uses index
     * 8 for both, so its ratio is 1.
     */
    public static class SmileImageDescriptor {
        // size index -> image size
        private SparseIntArray sizeTable = new SparseIntArray() {
            {
                put(3, 20);
                put(4, 22);
                put(5, 30);
                put(6, 40);
                put(7, 48);
                put(8, 60);
                put(9, 16);
            }
        };

        public final int primarySizeIndex;
        public final int secondarySizeIndex;

        public final int primarySize;
        public final int secondarySize;

        public final String primaryName;
        public final String secondaryName;
        public final double sizeRatio;

        public static SmileImageDescriptor forDensity(ScreenDensity density) {
            return new SmileImageDescriptor(density);
        }

        private SmileImageDescriptor(ScreenDensity density) {
            switch (density) {
                case LDPI:
                    primarySizeIndex = 9;
                    secondarySizeIndex = 4;
                    break;
                case TVDPI:
                case HDPI:
                    primarySizeIndex = 5;
                    secondarySizeIndex = 6;
                    break;
                case XHDPI:
                    primarySizeIndex = 6;
                    secondarySizeIndex = 7;
                    break;
                case XXHDPI:
                    primarySizeIndex = 8;
                    secondarySizeIndex = 8;
                    break;
                default:
                    primarySizeIndex = 3;
                    secondarySizeIndex = 4;
                    break;
            }

            // SparseIntArray.get returns 0 for an absent key, but every index chosen above is in
            // the table, so primarySize is never 0 in the division.
            secondarySize = sizeTable.get(secondarySizeIndex);
            primarySize = sizeTable.get(primarySizeIndex);
            sizeRatio = (double) secondarySize / primarySize;

            primaryName = "smile" + primarySizeIndex;
            secondaryName = "smile" + secondarySizeIndex;
        }

    }
}
