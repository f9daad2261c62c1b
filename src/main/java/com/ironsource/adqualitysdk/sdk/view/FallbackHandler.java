/*
 * Evaluates a primary section group and, if it throws, evaluates a fallback group instead, with
 * the caught throwable bound in the fallback's scope under the normalized name of a key operand.
 * Each group runs in a new VariableScope built from the caller's context. Equality and hashing
 * cover all three fields.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.HashMap;

public final class FallbackHandler extends Function {
    private SectionGroup fallback;
    /**
     * Operand whose name, after StringUtil.normalize, is the variable the caught throwable is
     * stored under; when null, the fallback runs without that binding.
     */
    private NamedOperand key;
    private SectionGroup primary;

    public FallbackHandler(
            SectionGroup value,
            SectionGroup fallback,
            NamedOperand key) {
        this.primary = value;
        this.fallback = fallback;
        this.key = key;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || FallbackHandler.class != o.getClass()) {
            return false;
        }
        FallbackHandler kV = (FallbackHandler) o;
        if (primary != null) {
            if (!primary.equals(kV.primary)) {
                return false;
            }
        } else if (kV.primary != null) {
            return false;
        }
        if (fallback != null) {
            if (!fallback.equals(kV.fallback)) {
                return false;
            }
        } else if (kV.fallback != null) {
            return false;
        }
        return this.key != null ? this.key.equals(kV.key) : kV.key == null;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2 = 0;
        if (this.primary != null) {
            i = this.primary.hashCode();
        } else {
            i = 0;
        }
        int i3 = i * 31;
        if (this.fallback != null) {
            i2 = this.fallback.hashCode();
        }
        // Standard 31-multiplier combination with null fields counted as 0; e.g. field hashes 1,
        // 2, 3 give (1*31 + 2)*31 + 3 = 1026.
        i3 = (i3 + i2) * 31;
        i2 = 0;
        if (this.key != null) {
            i2 = this.key.hashCode();
        }
        return i3 + i2;
    }

    @Override
    public final Variant resolve(VariableScope context, VariableScope unit) {
        // Any Throwable from the primary is caught here, errors included; a null primary skips
        // straight to the null Variant.
        try {
            if (primary != null) {
                return primary.resolve(new VariableScope(context), unit);
            }
        } catch (Throwable exception) {
            HashMap hashMap;
            if (this.fallback != null) {
                hashMap = new HashMap();
                if (this.key != null) {
                    hashMap.put(StringUtil.normalize(this.key.getName()), exception);
                }
                // The fallback's scope is built from a map holding only the exception, or an empty
                // map when key is null, together with the caller's context.
                return this.fallback.resolve(new VariableScope(hashMap, context), unit);
            }
        }
        // Reached when primary is null, or when it threw and no fallback is set; in that case the
        // throwable is dropped.
        return new Variant(null);
    }
}
