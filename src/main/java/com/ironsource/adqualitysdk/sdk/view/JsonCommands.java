/*
 * Static JSON commands that read their inputs from an argument list: copying a JSONObject, reading
 * and replacing the config held by a VariableScope, and merging one JSONObject with another.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

import org.json.JSONObject;

public final class JsonCommands extends CommandBase {

    public static JSONObject loadJson(List<Object> args) {
        JSONObject filterResult = getArg(args, 0, JSONObject.class);
        // The Boolean at index 1 is optional; with a one-element list the copy is made with the
        // flag set to true.
        boolean safeBool = args.size() > 1 ? getArg(args, 1, Boolean.class).booleanValue() : true;
        return JsonUtils.copyJsonWithFlag(filterResult, safeBool);
    }

    public static JSONObject getConfig(VariableScope context) {
        return context.getConfig();
    }

    public static Object setConfig(VariableScope context, List<Object> args) {
        JSONObject recorded = getArg(args, 0, JSONObject.class);
        context.setConfig(recorded);
        return null;
    }

    public static Object mergeJson(List<Object> args) {
        JSONObject updates = getArg(args, 0, JSONObject.class);
        JSONObject src = getArg(args, 1, JSONObject.class);
        // Argument order is updates, then src, then an optional Boolean; with only two arguments,
        // e.g. [a, b], the merge runs with the flag set to true.
        boolean safeBool = args.size() > 2 ? getArg(args, 2, Boolean.class).booleanValue() : true;
        JsonUtils.mergeInto(updates, src, safeBool);
        return null;
    }
}
