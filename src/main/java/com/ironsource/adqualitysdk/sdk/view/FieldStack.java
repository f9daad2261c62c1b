/*
 * Keeps a stack of field lists, one per nesting level. push opens an empty frame on top and pop
 * drops the top frame. addField and removeField act only on the top frame. The constructor creates
 * the base frame at index 0.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldStack {
    private List<List<Field>> frames;


    /**
     * Index of the top frame; it equals frames.size() - 1 as long as pops never outnumber pushes.
     */
    private int depth;

    public FieldStack() {
        this.frames = new ArrayList<List<Field>>();
        this.depth = 0;
        this.frames.add(depth, new ArrayList<Field>());
    }

    public final void push() {
        this.frames.add(++this.depth, new ArrayList<Field>());
    }

    public final void pop() {
        // Call this only after a matching push; popping the base frame leaves depth at -1, and
        // later addField calls then fail.
        this.frames.remove(this.depth);
        this.depth--;
    }

    public final void addField(Field method) {
        this.frames.get(this.depth).add(method);
    }

    public final void removeField(Field method) {
        // Removes only the first equal entry, and only from the top frame.
        this.frames.get(this.depth).remove(method);
    }

    public final List<List<Field>> getFrames() {
        // Returns the live list of frames, so changes made by the caller affect this stack.
        return this.frames;
    }
}
