/*
 * Bundles one matching rule, made of a ValuePredicate, an optional ResultHandler and a RuleOptions
 * record of numeric limits, names, depth and class tags. RuleSetBuilder fills in one RuleSet's
 * options through RuleOptions' static setters. build then attaches the predicate, the handler, the
 * names and the depth, and records the classes of the predicate and the handler. Each query
 * compares a given value with one stored limit through the same at-least test, for maximum limits
 * as well as minimum ones. RuleOptions defines equality and hashing over every one of its fields.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

public final class RuleSet {
    private ValuePredicate predicate;
    /**
     * Always non-null, since the only constructor chain creates a fresh RuleOptions.
     */
    private RuleOptions options;
    private ResultHandler handler;

    private RuleSet() {
        super();
        this.options = new RuleOptions();
    }

    /**
     * The byte argument is ignored; this is the public route to the private constructor, used by
     * RuleSetBuilder.
     */
    public RuleSet(byte unused) {
        this();
    }

    /**
     * Static setter that returns the handler it stored; RuleSetBuilder uses it to fill the rule.
     */
    public static ResultHandler setHandler(RuleSet ruleSet, ResultHandler handler) {
        ruleSet.handler = handler;
        return handler;
    }

    /**
     * Depth as passed to build, or 0 if build was never called.
     */
    public final int getDepth() {
        return RuleOptions.getDepth(options);
    }

    public final ResultHandler getHandler() {
        return handler;
    }

    public final ValuePredicate getPredicate() {
        return predicate;
    }

    /**
     * Tests value against minLength and returns maxCount on success, otherwise 0; with minLength 3
     * and maxCount 10, a value of 5 returns 10 and a value of 2 returns 0.
     */
    public final int meetsMinCount(int value) {
        if (isAtLeast(value, RuleOptions.getMinLength(options))) {
            return RuleOptions.getMaxCount(options);
        }
        return 0;
    }

    public static RuleOptions getOptions(RuleSet ruleSet) {
        return ruleSet.options;
    }

    public static ValuePredicate setPredicate(RuleSet ruleSet, ValuePredicate predicate) {
        ruleSet.predicate = predicate;
        return predicate;
    }

    /**
     * With the default minSize of Integer.MAX_VALUE, only Integer.MAX_VALUE itself passes.
     */
    public final boolean meetsMinSize(int value) {
        return isAtLeast(value, RuleOptions.getMinSize(options));
    }

    /**
     * Returns the options rather than this RuleSet, so further calls chain on RuleOptions.
     */
    public final RuleOptions setSourceType(Class sourceType) {
        RuleOptions.setSourceType(options, sourceType);
        return options;
    }

    /**
     * Uses the same at-least test as the minimum checks; with the default of -1, any value of -1
     * or more passes.
     */
    public final boolean meetsMaxLength(int value) {
        return isAtLeast(value, RuleOptions.getMaxLength(options));
    }

    /**
     * The inclusive comparison behind every limit check; a value equal to the limit passes.
     */
    private static boolean isAtLeast(int value, int limit) {
        return value >= limit;
    }

    /**
     * Passes for every value of -1 or more while minCount keeps its default of -1.
     */
    public final boolean reachesMinCount(int value) {
        return isAtLeast(value, RuleOptions.getMinCount(options));
    }

    public final boolean isEnabled() {
        return RuleOptions.isEnabled(options);
    }

    /**
     * Returns the stored list itself, so changes by the caller show up in the rule and in equals.
     */
    public final List<String> getNames() {
        return RuleOptions.getNames(options);
    }

    /**
     * Passes only at Integer.MAX_VALUE while maxSize keeps its default.
     */
    public final boolean meetsMaxSize(int value) {
        return isAtLeast(value, RuleOptions.getMaxSize(options));
    }

    /**
     * Sets limits on one RuleSet and hands it out through build or buildWithPredicate.
     */
    public static final class RuleSetBuilder {
        /**
         * One RuleSet per builder; build returns this same instance, so setters called after
         * build, or a second build, change a rule that was already handed out.
         */
        private RuleSet rule = new RuleSet((byte) 0);

        public final RuleSetBuilder setMinCount(int value) {
            RuleOptions.setMinCount(RuleSet.getOptions(rule), value);
            return this;
        }

        public final RuleSetBuilder setMaxCount(int value) {
            RuleOptions.setMaxCount(RuleSet.getOptions(rule), value);
            return this;
        }

        public final RuleSetBuilder setMaxLength(int value) {
            RuleOptions.setMaxLength(RuleSet.getOptions(rule), value);
            return this;
        }

        public final RuleSetBuilder setMaxSize(int value) {
            RuleOptions.setMaxSize(RuleSet.getOptions(rule), value);
            return this;
        }

        public final RuleSetBuilder setMinLength(int value) {
            RuleOptions.setMinLength(RuleSet.getOptions(rule), value);
            return this;
        }

        /**
         * true stores -1, which every value of -1 or more clears; false stores Integer.MAX_VALUE,
         * which only Integer.MAX_VALUE reaches.
         */
        public final RuleSetBuilder setMaxSizeUnlimited(boolean unlimited) {
            int value = unlimited ? -1 : Integer.MAX_VALUE;
            RuleOptions.setMaxSize(RuleSet.getOptions(rule), value);
            return this;
        }

        public final RuleSetBuilder setTag(Object tag) {
            RuleOptions.setTag(RuleSet.getOptions(rule), tag);
            return this;
        }

        /**
         * Same mapping as setMaxSizeUnlimited: true gives -1, false gives Integer.MAX_VALUE.
         */
        public final RuleSetBuilder setMinSizeUnlimited(boolean unlimited) {
            int value = unlimited ? -1 : Integer.MAX_VALUE;
            RuleOptions.setMinSize(RuleSet.getOptions(rule), value);
            return this;
        }

        /**
         * Same mapping as the other unlimited setters, applied to minLength, which meetsMinCount
         * tests.
         */
        public final RuleSetBuilder setMinLengthUnlimited(boolean unlimited) {
            int value = unlimited ? -1 : Integer.MAX_VALUE;
            RuleOptions.setMinLength(RuleSet.getOptions(rule), value);
            return this;
        }

        public final RuleSetBuilder setEnabled(boolean enabled) {
            RuleOptions.setEnabled(RuleSet.getOptions(rule), enabled);
            return this;
        }

        /**
         * predicate must be non-null because its class is read for targetType; a null handler is
         * allowed and leaves rawType null.
         */
        public final RuleSet build(ValuePredicate predicate, ResultHandler handler, List<String> names, int depth) {
            RuleSet.setPredicate(rule, predicate);
            RuleSet.setHandler(rule, handler);
            RuleOptions.setNames(RuleSet.getOptions(rule), names);
            RuleOptions.setDepth(RuleSet.getOptions(rule), depth);
            RuleOptions.setTargetType(RuleSet.getOptions(rule), predicate.getClass());
            RuleOptions.setRawType(RuleSet.getOptions(rule), handler != null ? handler.getClass() : null);
            return rule;
        }

        /**
         * Same mapping as the other unlimited setters, applied to maxLength.
         */
        public final RuleSetBuilder setMaxLengthUnlimited(boolean unlimited) {
            int value = unlimited ? -1 : Integer.MAX_VALUE;
            RuleOptions.setMaxLength(RuleSet.getOptions(rule), value);
            return this;
        }

        /**
         * Shortcut for build with no handler, so rawType stays null.
         */
        public final RuleSet buildWithPredicate(ValuePredicate predicate, List<String> names, int depth) {
            return build(predicate, null, names, depth);
        }

        public final RuleSetBuilder setMinSize(int value) {
            RuleOptions.setMinSize(RuleSet.getOptions(rule), value);
            return this;
        }
    }

    /**
     * Plain state holder behind a RuleSet; every access goes through its static getters and
     * setters, each of which returns the value it handles.
     */
    public static final class RuleOptions {
        private int maxLength;
        private int depth;
        private List<String> names;
        private boolean enabled;
        private int maxSize;
        private Object tag;
        private int minLength;
        /**
         * Set only through RuleSet.setSourceType, never by build.
         */
        private Class sourceType;
        private int maxCount;
        private int minCount;
        /**
         * Class of the handler passed to build, or null without one.
         */
        private Class rawType;
        private int minSize;
        /**
         * Class of the predicate passed to build.
         */
        private Class targetType;

        /**
         * Counts and lengths default to -1 and sizes to Integer.MAX_VALUE, so an untouched rule
         * passes the count and length checks for any value of -1 or more but passes the size
         * checks only at Integer.MAX_VALUE.
         */
        public RuleOptions() {
            super();
            this.enabled = true;
            this.minCount = -1;
            this.maxCount = -1;
            this.minLength = -1;
            this.maxLength = -1;
            this.minSize = Integer.MAX_VALUE;
            this.maxSize = Integer.MAX_VALUE;
        }

        public static int getMaxSize(RuleOptions options) {
            return options.maxSize;
        }

        public static int getMaxLength(RuleOptions options) {
            return options.maxLength;
        }

        public static int getDepth(RuleOptions options) {
            return options.depth;
        }

        public static int setMaxCount(RuleOptions options, int value) {
            options.maxCount = value;
            return value;
        }

        public static int getMinCount(RuleOptions options) {
            return options.minCount;
        }

        public static int getMaxCount(RuleOptions options) {
            return options.maxCount;
        }

        public static int getMinLength(RuleOptions options) {
            return options.minLength;
        }

        public static int setDepth(RuleOptions options, int value) {
            options.depth = value;
            return value;
        }

        public static int setMinSize(RuleOptions options, int value) {
            options.minSize = value;
            return value;
        }

        public static int setMaxLength(RuleOptions options, int value) {
            options.maxLength = value;
            return value;
        }

        public static List getNames(RuleOptions options) {
            return options.names;
        }

        public static int setMinLength(RuleOptions options, int value) {
            options.minLength = value;
            return value;
        }

        public static int setMinCount(RuleOptions options, int value) {
            options.minCount = value;
            return value;
        }

        public static int setMaxSize(RuleOptions options, int value) {
            options.maxSize = value;
            return value;
        }

        public static Class setTargetType(RuleOptions options, Class type) {
            options.targetType = type;
            return type;
        }

        public static Class setSourceType(RuleOptions options, Class type) {
            options.sourceType = type;
            return type;
        }

        public static List setNames(RuleOptions options, List names) {
            options.names = names;
            return names;
        }

        public static Class setRawType(RuleOptions options, Class type) {
            options.rawType = type;
            return type;
        }

        public static Object setTag(RuleOptions options, Object tag) {
            options.tag = tag;
            return tag;
        }

        public static boolean setEnabled(RuleOptions options, boolean enabled) {
            options.enabled = enabled;
            return enabled;
        }

        public static int getMinSize(RuleOptions options) {
            return options.minSize;
        }

        public static boolean isEnabled(RuleOptions options) {
            return options.enabled;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other != null) {
                // Requires the exact RuleOptions class, then compares the eight primitive fields
                // and after them the five object fields, where two nulls count as equal.
                if (RuleOptions.class == other.getClass()) {
                    RuleOptions that = (RuleOptions) other;
                    if (this.depth != that.depth) {
                        return false;
                    }
                    if (this.minCount != that.minCount) {
                        return false;
                    }
                    if (this.minLength != that.minLength) {
                        return false;
                    }
                    if (this.maxCount != that.maxCount) {
                        return false;
                    }
                    if (this.maxLength != that.maxLength) {
                        return false;
                    }
                    if (this.minSize != that.minSize) {
                        return false;
                    }
                    if (this.maxSize != that.maxSize) {
                        return false;
                    }
                    if (this.enabled != that.enabled) {
                        return false;
                    }
                    if (this.sourceType == null ? that.sourceType != null : !this.sourceType.equals(that.sourceType)) {
                        return false;
                    }
                    if (this.targetType == null ? that.targetType != null : !this.targetType.equals(that.targetType)) {
                        return false;
                    }
                    if (this.rawType == null ? that.rawType != null : !this.rawType.equals(that.rawType)) {
                        return false;
                    }
                    if (this.names == null ? that.names != null : !this.names.equals(that.names)) {
                        return false;
                    }
                    return this.tag == null ? that.tag == null : this.tag.equals(that.tag);
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Folds the same thirteen fields as equals with a multiplier of 31, with null
            // references counting as 0, so options that are equal give equal hashes.
            int result = (sourceType != null ? sourceType.hashCode() : 0) * 31;
            result = (result + (targetType != null ? targetType.hashCode() : 0)) * 31;
            result = (result + (rawType != null ? rawType.hashCode() : 0)) * 31;
            result = (((((((((result + (names != null ? names.hashCode() : 0)) * 31 + depth) * 31 + minCount) * 31
                    + minLength) * 31 + maxCount) * 31 + maxLength) * 31 + minSize) * 31 + maxSize) * 31
                    + (enabled ? 1 : 0)) * 31;
            return result + (tag != null ? tag.hashCode() : 0);
        }
    }
}
