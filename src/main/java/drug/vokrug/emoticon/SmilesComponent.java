/*
 * Loads emoticons from assets, choosing bitmaps by screen density, and finds their codes inside
 * text using two character tries: one for the user smiles listed in order.txt and one for fixed
 * system codes. The constructor does all the loading eagerly and freezes the list and both tries.
 * A failure to read any asset aborts construction. parseSmiles turns text into a SpannableString
 * with a SmileSpan over each match found by getSmilesPositions, which scans left to right and
 * takes the longest code at each position. Ratings are kept in the smiles_rating preferences and
 * feed the recent-smiles list.
 */
package drug.vokrug.emoticon;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.smilespan.SmileSpan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SmilesComponent implements ISmilesComponent {
	private static final String SMILEFILES = "smilefiles/";

    /**
     * Screen density in dpi, read once and used only to pick the asset file names for the text and
     * choice bitmaps.
     */
    private final int densityDpi;

    /**
     * User smiles in order.txt order, without hidden lines; each Smile's order equals its index in
     * this list.
     */
    private final List<Smile> allSmiles;

    /**
     * Trie for the fixed system codes such as *vote+*; its smiles have id -1 and an empty code
     * list.
     */
    private final Map<Character, Node> systemSmilesTree;

    /**
     * Trie over every code of every user smile; a node that holds a smile marks the end of a
     * complete code.
     */
    private final Map<Character, Node> smilesTree;

    private final SharedPreferences ratingPreferences;
    private final Context           context;

    /**
     * Pixel height that every smile drawable is scaled to.
     */
    private final int expectedHeight;

    public static final String SYS_SMILE_BUBBLE = "*bubble* ";

    /**
     * Trie node: smile is set only where a complete code ends, and length holds that code's
     * length, so a match can be cut from the text without walking back up the trie.
     */
    private static class Node {
        volatile Smile smile;
        int length;
        final HashMap<Character, Node> children = new HashMap<>();

        boolean isSmile() {
            return smile != null;
        }
    }

    @Inject
    public SmilesComponent(Context ctx) {
        densityDpi = ctx.getResources().getDisplayMetrics().densityDpi;

        ratingPreferences = ctx.getSharedPreferences("smiles_rating", Context.MODE_PRIVATE);
        this.context = ctx;
        expectedHeight = ctx.getResources().getDimensionPixelSize(R.dimen.small_smile_height);
        List<Smile> smiles;
        try {
            // IOException from reading assets is rethrown unchecked, so the component cannot be
            // built without its smile files.
            smiles = parseSmiles();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        allSmiles = Collections.unmodifiableList(smiles);
        systemSmilesTree = Collections.unmodifiableMap(buildSysSmilesTree(ctx));
        // The user trie is built from the same parsed list that allSmiles wraps, so every code in
        // the trie points at a Smile found in allSmiles.
        smilesTree = Collections.unmodifiableMap(buildSmilesTree(smiles));
    }

    @Override
    public CharSequence parseSmiles(String text) {
    	// Padding is read from the smile_side_padding dimension on each call and handed to every
    	// span.
    	int padding = context.getResources().getDimensionPixelSize(R.dimen.smile_side_padding);
    	return parseSmiles(text, padding);
    }
    
	private CharSequence parseSmiles(String text, int padding) {
        SpannableString ss = new SpannableString(text);
        // Both user and system codes are matched. Each span covers the match's start up to its
        // end, exclusive, and EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the
        // span.
        List<SmilePosition> smilesPositions = getSmilesPositions(ss.toString(), true, true);
        for (SmilePosition smilePosition : smilesPositions) {
            ss.setSpan(new SmileSpan(smilePosition.getSmile().getSmileDrawable(), padding, smilePosition.getCode()),
                    smilePosition.getStart(), smilePosition.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ss;
	}
    
    private List<Smile> parseSmiles() throws IOException {
        String textFilePrefix = getTextFileName(densityDpi);
        String choiceFilePrefix = getChoiceFileName(densityDpi);
        AssetManager assets = context.getAssets();
        List<Smile> result = new ArrayList<>();
        InputStream orderStream = assets.open(SMILEFILES + "order.txt");
        BufferedReader orderReader = new BufferedReader(new InputStreamReader(orderStream));
        // Each line reads "id code code ...", split on single spaces, with empty pieces from
        // repeated spaces dropped. Lines ending in hidden are skipped whole, so those smiles get
        // no bitmaps and no codes. For example, "12 :) :-)" yields id 12 with codes ":)" and
        // ":-)".
        for (String line = orderReader.readLine(), s; line != null; line = orderReader.readLine()) {
            s = line.trim();
            if (s.endsWith("hidden")) {
                continue;
            }
            String[] split = s.split(" ");
            long id = Long.parseLong(split[0]);
            List<String> codes = new ArrayList<>();
            for (int i = 1; i < split.length; i++) {
                String code = split[i].trim();
                if (code.length() != 0) {
                    codes.add(code);
                }
            }
            Bitmap textImage = getSmile(textFilePrefix, assets, id);
            Bitmap choiceImage = getSmile(choiceFilePrefix, assets, id);
            // result.size() taken before the add is the running index used as order, and the
            // stored rating is restored by id.
            result.add(new Smile(context.getResources(), id, textImage, choiceImage, expectedHeight, result.size(), getSmileRating(id), codes));
        }
        orderStream.close();
        return result;
    }

    private Bitmap getSmile(String prefix, AssetManager assets, long id) throws IOException {
        String name = prefix + ".png";
        // Paths follow smilefiles/<id>/<prefix>.png; for example, an hdpi (240 dpi) text image for
        // id 12 is smilefiles/12/smile5.png.
        InputStream stream = assets.open(SMILEFILES + id + "/" + name);
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        stream.close();
        return bitmap;
    }

    private int getSmileRating(long smileId) {
		// A missing key defaults to 0, which keeps the smile out of getRecentSmiles until it is
		// first used.
		return ratingPreferences.getInt(ratingKey(smileId), 0);
	}

	@Override
	public void increaseRating(Smile smile) {
		// The in-memory count is bumped first and the returned value is persisted with apply,
		// which writes asynchronously.
		int rating = smile.increaseRating();
		ratingPreferences.edit().putInt(ratingKey(smile.getId()), rating).apply();
	}

	private String ratingKey(long id) {
		return "smile_" + id;
	}

    /**
     * Each system code gets its own Smile from a drawable resource, with both bitmaps the same and
     * order -1. *coin* and *COIN_PURCHASED* share one drawable but get separate Smile objects.
     */
    private Map<Character, Node> buildSysSmilesTree(Context ctx) {
        Map<String, Integer> systemSmiles = new HashMap<>();
        systemSmiles.put("*vote+*", R.drawable.ic_smile_vote_up);
        systemSmiles.put("*vote-*", R.drawable.ic_smile_vote_down);
        systemSmiles.put("*present*", R.drawable.ic_smile_present);
        systemSmiles.put("*coin*", R.drawable.ic_smile_coin);
        systemSmiles.put("*COIN_PURCHASED*", R.drawable.ic_smile_coin);
        systemSmiles.put("*photo*", R.drawable.ic_smile_photo);
        systemSmiles.put("*audio*", R.drawable.ic_smile_audio);
        systemSmiles.put("*video*", R.drawable.ic_smile_video);
        systemSmiles.put("*bubble*", R.drawable.ic_smile_birthday);
        Map<Character, Node> tree = new HashMap<>();
        for (Map.Entry<String, Integer> systemSmile : systemSmiles.entrySet()) {
            Resources resources = ctx.getResources();
            Bitmap bitmap = BitmapFactory.decodeResource(resources, systemSmile.getValue());
            Smile smile = new Smile(resources, -1, bitmap, bitmap, expectedHeight, -1, 0, new ArrayList<>());
            String code = systemSmile.getKey();
            Node node = getNode(tree, code.charAt(0));
            // The loop walks the middle characters, and the last character then gets its own child
            // node; this relies on every system code listed above being longer than one character.
            for (int i = 1; i < code.length() - 1; i++) {
                char ch = code.charAt(i);
                node = getNode(node.children, ch);
            }
            char lastChar = code.charAt(code.length() - 1);
            node = getNode(node.children, lastChar);
            node.smile = smile;
            node.length = code.length();
        }
        return tree;
    }

    /**
     * Returns the child for ch, creating and inserting an empty node when it is absent, so codes
     * that share a prefix share that path in the trie.
     */
    private static Node getNode(Map<Character, Node> nodes, char ch) {
        Node tmpNode = nodes.get(ch);
        if (tmpNode == null) {
            tmpNode = new Node();
            nodes.put(ch, tmpNode);
        }
        return tmpNode;
    }

    private static Map<Character, Node> buildSmilesTree(List<Smile> smiles) {
        HashMap<Character, Node> tree = new HashMap<>();
        for (Smile smile : smiles) {
            for (String code : smile.getCodes()) {
                Node node = getNode(tree, code.charAt(0));
                // Codes are never empty because parsing drops empty pieces, so charAt(0) is in
                // range. For a one-character code the loop and the guarded step below are both
                // skipped, and the smile lands on the top-level node. If two smiles share a code,
                // the one later in the list overwrites the earlier.
                for (int i = 1; i < code.length() - 1; i++) {
                    char ch = code.charAt(i);
                    node = getNode(node.children, ch);
                }
                char lastChar = code.charAt(code.length() - 1);
                if (code.length() > 1) {
                    node = getNode(node.children, lastChar);
                }
                node.smile = smile;
                node.length = code.length();
            }
        }
        return tree;
    }

    @Override
    public List<Smile> getUniqueSmiles() {
        return allSmiles;
    }

    @Override
    public List<SmilePosition> getSmilesPositions(String text, boolean needUserSmiles, boolean needSysSmiles) {
        // When neither trie is requested, nothing can match.
        if (!needUserSmiles && !needSysSmiles) {
            return Collections.emptyList();
        }
        // The user trie is added first, so when both tries match at the same position, the user
        // smile wins.
        List<Map<Character, Node>> roots = new ArrayList<Map<Character, Node>>();
        if (needUserSmiles) {
            roots.add(smilesTree);
        }
        if (needSysSmiles) {
            roots.add(systemSmilesTree);
        }
        List<SmilePosition> result = new ArrayList<SmilePosition>();
        for (int i = 0; i < text.length(); i++) {
            for (Map<Character, Node> root : roots) {
                Node node = root.get(text.charAt(i));
                if (node == null) {
                    continue;
                }
                // findSmile returns the deepest complete code along the path, which is the longest
                // match starting at i, or null.
                Node smileNode = findSmile(text, i + 1, node, null);
                if (smileNode != null && smileNode.smile != null) {
                    result.add(new SmilePosition(i, i + smileNode.length, smileNode.smile, text.substring(i, i + smileNode.length)));
                    //noinspection AssignmentToForLoopParameter
                    i += smileNode.length - 1;
                    // Once one trie has matched, the other is not tried at this position; if
                    // neither matches, i advances by one.
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The recursion carries the last complete node seen in found. It stops at the end of the text
     * or when no child matches the next character, and returns that node, or null if no complete
     * code was passed. For example, with codes ":)" and ":))", the text ":)x" walks ':' then ')',
     * records that node, finds no child for 'x', and returns the length-2 match.
     */
    private static Node findSmile(String text, int startIndex, Node node, Node found) {
        if (node.isSmile()) {
            found = node;
        }
        if (startIndex >= text.length()) {
            return found;
        } else {
            node = node.children.get(text.charAt(startIndex));
            if (node == null) {
                return found;
            } else {
                return findSmile(text, startIndex + 1, node, found);
            }
        }
    }

    @Override
	public List<Smile> getRecentSmiles()  {
        // Only smiles used at least once are included, and they are ordered by IRated's
        // comparator.
        List<Smile> recent = new ArrayList<>();
        for (Smile smile : allSmiles) {
            if (smile.getRating() > 0) {
                recent.add(smile);
            }
        }
        
        Collections.sort(recent, IRated.Companion.getCOMPARATOR()); 
		return recent;
	}

    @Override
	public Smile getSmileByCode(String code) {
		// Linear scan in list order with an exact code match; returns null when no smile has the
		// code. System codes are never found here because their smiles are not in allSmiles.
		for (Smile smile : allSmiles) {
			if (smile.getCodes().contains(code)) {
				return smile;
			}
		}
		return null;
	}

    @Override
	public String getChoiceFileName(int densityDpi) {
		// Densities up to medium give smile4, up to high smile6, up to xhigh smile7, and anything
		// above smile8. For example, 320 dpi fails the high test and passes the xhigh test,
		// yielding smile7.
		int coef = 4;
        if (densityDpi > DisplayMetrics.DENSITY_LOW && densityDpi > DisplayMetrics.DENSITY_MEDIUM) {
            if (densityDpi <= DisplayMetrics.DENSITY_HIGH) coef = 6;
            else if (densityDpi <= DisplayMetrics.DENSITY_XHIGH) coef = 7;
            else coef = 8;
        }
		return "smile" + coef;
	}

    @Override
	public String getTextFileName(int densityDpi) {
		// Low density maps to smile9, medium to smile3, high to smile5, xhigh to smile6 and
		// anything higher to smile8; for example, 480 dpi gives smile8. Every branch overwrites
		// the initial 3.
		int coef = 3;
	    if (densityDpi <= DisplayMetrics.DENSITY_LOW) {
	        coef = 9;
	    } else if (densityDpi <= DisplayMetrics.DENSITY_MEDIUM) {
	        coef = 3;
	    } else if (densityDpi <= DisplayMetrics.DENSITY_HIGH) {
	        coef = 5;
	    } else if (densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
	        coef = 6;
	    } else {
	        coef = 8;
	    }
		return "smile" + coef;
	}
}
