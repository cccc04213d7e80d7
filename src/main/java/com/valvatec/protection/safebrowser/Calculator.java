/*
 * Float arithmetic helpers on an instance whose stored Context none of the methods read.
 */
package com.valvatec.protection.safebrowser;

import android.content.Context;

public class Calculator {

    Context context;

    public Calculator(Context context) {
        this.context = context;
    }

    public float Minus(float arg1, float arg2) {
        return arg1 - arg2;
    }


    public float Add(float arg1, float arg2) {
        return arg1 + arg2;
    }


    /**
     * A zero divisor gives Infinity or NaN, not an exception.
     */
    public float Devide(float arg1, float arg2) {
        return arg1 / arg2;
    }


    public float Multiple(float arg1, float arg2) {
        return arg1 * arg2;
    }


    /**
     * Returns the cube: 2 gives 8.
     */
    public float Factoriel(float f) {
        return f * f * f;
    }
}
