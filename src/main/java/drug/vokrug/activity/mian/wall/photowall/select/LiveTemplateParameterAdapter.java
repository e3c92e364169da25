/*
 * Converts LiveTemplate.Param values to and from a JSON wrapper holding a numeric "type" and a
 * nested "properties" object, so that Gson can handle the abstract parameter type. deserialize
 * reads the type code to pick the concrete class (1 gives Text, 2 gives Sticker) and passes the
 * properties back to the context. serialize does the reverse: it writes getType() and the value's
 * own fields.
 */
package drug.vokrug.activity.mian.wall.photowall.select;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import drug.vokrug.broadcast.LiveTemplate;

import java.lang.reflect.Type;

class LiveTemplateParameterAdapter implements JsonSerializer<LiveTemplate.Param>, JsonDeserializer<LiveTemplate.Param> {

    private static final String TYPE = "type";
    private static final String PROPERTIES = "properties";

    @Override
    public LiveTemplate.Param deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();
        // If the "type" key is absent, get returns null and this line throws before the switch is
        // reached.
        final int type = jsonObject.get(TYPE).getAsInt();
        final JsonElement properties = jsonObject.get(PROPERTIES);
        final LiveTemplate.Param param;
        switch (type) {
            // text parameter
            case 1:
                param = context.deserialize(properties, LiveTemplate.Text.class);
                break;
            // sticker parameter
            case 2:
                param = context.deserialize(properties, LiveTemplate.Sticker.class);
                break;
            default:
                // Any other code, such as 3, fails the whole parse instead of yielding a null
                // parameter.
                throw new JsonParseException("unknown parameter type " + type);
        }
        return param;
    }

    @Override
    public JsonElement serialize(final LiveTemplate.Param src, final Type typeOfSrc, final JsonSerializationContext context) {
        final JsonObject object = new JsonObject();
        object.add(TYPE, new JsonPrimitive(src.getType()));
        // Uses the runtime class, not Param, so Gson serializes the Text or Sticker fields instead
        // of calling back into this adapter. A value written here only reads back if getType
        // returns 1 or 2.
        object.add(PROPERTIES, context.serialize(src, src.getClass()));
        return object;
    }
}
