/*
 * Converts search parameters and list presenter states to and from JSON through one shared Gson
 * instance. Generic states come back with untyped map elements, so deserializeCheckItemState
 * rebuilds each checked item by converting its map into the requested class.
 */
package drug.vokrug.activity.material.main;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import drug.vokrug.activity.material.main.search.cmd.SearchParameters;

import java.util.ArrayList;
import java.util.List;

import mvp.list.CheckItem;
import mvp.list.ListState;

import org.json.JSONException;

public class ListPresenterStateSerialization {

    public static final Gson gson = (new GsonBuilder()).create();

    public static <U> String serializeParams(U params) {
        return gson.toJson(params);
    }

    public static SearchParameters deserializeSearchParams(String parametersJson) {
        return gson.fromJson(parametersJson, SearchParameters.class);
    }

    public static <U> U deserializeParams(String parametersJson, Class<U> clazz) {
        return gson.fromJson(parametersJson, clazz);
    }

    public static <U> String serializeState(ListState<U> s) {
        return gson.toJson(s);
    }

    public static <U> ListState<U> deserializeState(String stateJson) {
        // The type argument U is erased at runtime, so Gson parses each JSON object in data as a
        // generic map rather than a U.
        TypeToken<ListState<U>> typeToken = new TypeToken<ListState<U>>() {};
        return gson.fromJson(stateJson, typeToken.getType());
    }

    public static <U> ListState<CheckItem<U>> deserializeCheckItemState(String stateJson, Class<U> clazzz) throws JSONException {
        ListState<LinkedTreeMap> state = deserializeState(stateJson); //extract checked and item tags

        List<CheckItem<U>> list = new ArrayList<>();
        for (LinkedTreeMap ltm : state.data) {
            // A missing checked key yields null here, which is passed into the CheckItem
            // unchanged.
            Boolean checked = (Boolean) ltm.get("checked");
            // Round-tripping the map through a JSON tree lets Gson bind it to the requested class.
            U item = gson.fromJson(gson.toJsonTree(ltm.get("item")), clazzz);
            list.add(new CheckItem<>(item, checked));
        }

        // Paging fields are copied as read; only the data list is rebuilt.
        return new ListState<>(list, state.hasMore,state.filteredItemsCount);
    }
}
