/*
 * Pins Calculator's float results exactly, with zero delta, for a Calculator built from a null
 * argument; dividing 3f by 0f yields positive infinity under IEEE float rules instead of an
 * exception.
 */
package com.valvatec.protection.safebrowser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CalculatorTest {

    @Test
    public void operationsAsWritten() {
        Calculator calculator = new Calculator(null);
        assertEquals(7f, calculator.Add(3f, 4f), 0f);
        assertEquals(-1f, calculator.Minus(3f, 4f), 0f);
        assertEquals(12f, calculator.Multiple(3f, 4f), 0f);
        assertEquals(0.75f, calculator.Devide(3f, 4f), 0f);
        assertEquals(Float.POSITIVE_INFINITY, calculator.Devide(3f, 0f), 0f);
        assertEquals(27f, calculator.Factoriel(3f), 0f);
    }
}
