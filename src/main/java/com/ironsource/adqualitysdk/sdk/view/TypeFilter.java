/*
 * TypeFilter extends MemberFilter with the field criteria that FieldFinder.Matcher reads: a target
 * type, a skip count, exact or assignable matching, and excluded types. Its Builder sets these
 * step by step and also implements CommandHandler, so invoke can run a builder step named by a
 * string, with arguments from a parameter list. build returns the same filter object the steps
 * changed.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class TypeFilter extends MemberFilter {

    private Class targetType;

    /**
     * Number of type matches skipped before the matcher starts accepting; 0 accepts from the first
     * match.
     */
    private int limit;

    /**
     * True by default, so only fields whose type equals the target match until setExactType(false)
     * is applied.
     */
    private boolean exactType;

    /**
     * Checked with List.contains, so exclusion is by equality with the field's declared type.
     */
    private List<Class> excludedTypes = new ArrayList<>();

    public final void setTargetType(Class targetType) {
        this.targetType = targetType;
    }

    @Override
    public final void reset() {
        // Restores the constructor defaults after MemberFilter resets its own state, so a reused
        // filter loses its target, limit and exclusions.
        super.reset();
        this.targetType = null;
        this.limit = 0;
        this.exactType = true;
        this.excludedTypes.clear();
    }

    public final Class getTargetType() {
        return targetType;
    }

    public final int getLimit() {
        return limit;
    }

    public final boolean isExactType() {
        return exactType;
    }

    public final List<Class> getExcludedTypes() {
        return excludedTypes;
    }

    /**
     * Sets the same defaults as reset.
     */
    public TypeFilter() {
        super.reset();
        this.targetType = null;
        this.limit = 0;
        this.exactType = true;
        this.excludedTypes.clear();
    }

    public static final class Builder extends MemberFilterBuilder


            implements CommandHandler {

        private static long decodeKey = -1464476093998830872L;

        /**
         * Static, so it is shared by every Builder; each update is taken mod 128, which keeps it
         * within 0 to 127.
         */
        private static int branchState = 1;

        private static int branchCounter = 0;

        /**
         * Each builder owns one filter, and every step changes it in place.
         */
        private TypeFilter filter = new TypeFilter();

        public final Builder setTargetType(Class targetType) {
            branchCounter = (branchState + 85) % 128;
            this.filter.setTargetType(targetType);
            int j = branchCounter + 13;
            branchState = j % 128;
            if (j % 2 == 0) {
                throw null;
            }
            return this;
        }


        public final Builder requireModifiers(int modifiers) {
            int counter = branchCounter;
            branchState = (counter + 53) % 128;
            // Modifiers are ORed in, so repeated calls add bits rather than replacing them.
            this.filter.requiredModifiers |= modifiers;
            int j = counter + 63;
            branchState = j % 128;
            if (j % 2 == 0) {
                int i = 33 / 0;
            }
            return this;
        }

        public final Builder excludeModifiers(int modifiers) {
            int j = branchState = (branchCounter + 97) % 128;
            // Also ORed in; a field carrying any of these bits is rejected.
            this.filter.excludedModifiers |= modifiers;
            branchCounter = (j + 23) % 128;
            return this;
        }

        private Builder setRecursion(boolean recursive, int depth) {
            int i = branchState = (branchCounter + 47) % 128;
            this.filter.recursive = recursive;
            // Depth limits how many superclasses a recursive listing visits; -1 means no limit.
            this.filter.depth = depth;
            int j = i + 47;
            branchCounter = j % 128;
            if (j % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * Set how many matches are skipped before one is accepted.
         *
         * @return this object
         */
        private Builder setLimit(int limit) {
            branchState = (branchCounter + 113) % 128;
            // With limit 2, FieldFinder.Matcher rejects the first two matching fields and accepts
            // the rest.
            this.filter.limit = limit;
            branchCounter = (branchState + 41) % 128;
            return this;
        }

        /**
         * Require exact type instead of allowing subclasses.
         *
         * @return this object
         */
        private Builder setExactType(boolean exact) {
            int j = branchCounter + 65;
            branchState = j % 128;
            if (j % 2 == 0) {
                this.filter.exactType = exact;
                throw null;
            }
            this.filter.exactType = exact;
            return this;
        }

        /**
         * Add excluded type.
         *
         * @param type type to exclude
         * @return this object
         */
        private Builder addExcludedType(Class type) {
            branchCounter = (branchState + 33) % 128;
            // Adds to the live list the filter holds, so exclusions build up until reset clears
            // them.
            this.filter.getExcludedTypes().add(type);
            int j = branchCounter + 65;
            branchState = j % 128;
            if (j % 2 == 0) {
                throw null;
            }
            return this;
        }

        /**
         * Reset the filter being built to its initial state.
         *
         * @return this object
         */
        private Builder reset() {
            int j = branchCounter + 3;
            branchState = j % 128;
            if (j % 2 == 0) {
                this.filter.reset();
                int i = 0 / 0;
            } else {
                this.filter.reset();
            }
            branchState = (branchCounter + 51) % 128;
            return this;
        }

        public final TypeFilter build() {
            int j = branchCounter + 65;
            branchState = j % 128;
            if (j % 2 == 0) {
                throw null;
            }
            return this.filter;
        }

        // Decodes an obfuscated string literal.
        private static String decrypt(String Name, int Key) {
            char[] nameChars = (Name != null) ? Name.toCharArray() : null;
            synchronized (CharDecodeState.lock) {
                CharDecodeState.key = Key;
                char[] chars = new char[nameChars.length];
                CharDecodeState.index = 0;
                while (CharDecodeState.index < nameChars.length) {
                    // Each output character is the input character XORed with the key times its
                    // index and with decodeKey. The shared index and key are held in
                    // CharDecodeState under its lock, so concurrent calls cannot interleave.
                    chars[CharDecodeState.index] = (char) (nameChars[CharDecodeState.index] ^ CharDecodeState.key * CharDecodeState.index ^ decodeKey);
                    CharDecodeState.index++;
                }
                return new String(chars);
            }
        }

        // Dispatches a builder call by its encoded method name.
        @Override
        public final Object invoke(String methodName, List<Object> parameters, InvocationContext invocationContext) {
            char c = 65535;
            // The name's hash picks a candidate case, and the equals check then confirms it. A
            // name that matches no case leaves c at 65535, and invoke returns null.
            switch (methodName.hashCode()) {
                case 387034026:
                    if (methodName.equals(decrypt("", 52266 - MotionEvent.axisFromString("")).intern())) {
                        c = 5;
                        break;
                    }
                    break;
                case 391966482:
                    if (methodName.equals(decrypt("", 27997 + (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                        branchCounter = (branchState + 117) % 128;
                        c = 3;
                        break;
                    }
                    break;
                case 1067445448:
                    long processCpuTime = Process.getElapsedCpuTime();
                    if (methodName.equals(decrypt("", 33402 + (processCpuTime < 0 ? -1 : (processCpuTime == 0 ? 0 : 1))).intern())) {
                        c = 6;
                        break;
                    }
                    break;
                case 108404047:
                    if (methodName.equals(decrypt("", 17160 + TextUtils.indexOf("", (char) 48)).intern())) {
                        branchCounter = (branchState + 111) % 128;
                        c = 7;
                        break;
                    }
                    break;
                case 1423210564:
                    if (methodName.equals(decrypt("", 27584 + Process.getGidForName("")).intern())) {
                        branchCounter = (branchState + 119) % 128;
                        c = 4;
                        break;
                    }
                    break;
                case 94094958:
                    if (methodName.equals(decrypt("", 43777 - KeyEvent.normalizeMetaState(0)).intern())) {
                        c = '\b';
                        break;
                    }
                    break;
                case -1347544616:
                    if (methodName.equals(decrypt("", TextUtils.indexOf("", "", 0) + 23887).intern())) {
                        c = 2;
                        break;
                    }
                    break;
                case -923635536:
                    if (methodName.equals(decrypt("", 33107 + (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                        branchState = (branchCounter + 113) % 128;
                        c = 0;
                        break;
                    }
                    break;
                case -216533736:
                    if (methodName.equals(decrypt("", 26003 + (Process.myTid() >> 22)).intern())) {
                        c = 1;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    // Arguments are read by position and expected type through CommandBase.getArg.
                    return setTargetType(CommandBase.getArg(parameters, 0, Class.class));
                case 1:
                    return setLimit(CommandBase.getArg(parameters, 0, Integer.class).intValue());
                case 2:
                    return setExactType(CommandBase.getArg(parameters, 0, Boolean.class).booleanValue());
                case 3:
                    return requireModifiers(CommandBase.getArg(parameters, 0, Integer.class).intValue());
                case 4:
                    return excludeModifiers(CommandBase.getArg(parameters, 0, Integer.class).intValue());
                case 5: {
                    // The depth argument is optional; without it the depth is -1, so a recursive
                    // listing walks the whole superclass chain.
                    Builder builder = setRecursion(CommandBase.getArg(parameters, 0, Boolean.class).booleanValue(),
                            parameters.size() > 1 ? CommandBase.getArg(parameters, 1, Integer.class).intValue() : -1);
                    int j = branchCounter + 51;
                    branchState = j % 128;
                    if (j % 2 == 0) {
                        throw null;
                    }
                    return builder;
                }
                case 6:
                    return addExcludedType(CommandBase.getArg(parameters, 0, Class.class));
                case 7:
                    return reset();
                case 8:
                    // Returns the builder's own filter, so steps applied after build still change
                    // that returned object.
                    return build();
                default:
                    return null;
            }
        }
    }
}
