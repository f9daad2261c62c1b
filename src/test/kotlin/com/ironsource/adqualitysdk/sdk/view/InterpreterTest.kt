/*
 * Builds expression trees from ValueNode literals and evaluates them with a null scope and
 * context, checking each operator's result type and value. eval unwraps the result's value. The
 * rule test combines operators into an ObjectExpression that yields a JSONObject, and the loop
 * test runs a ForLoop built from empty statements.
 */
package com.ironsource.adqualitysdk.sdk.view

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rule interpreter's operators and a rule built from them, evaluated through the package's own
 * classes. Scopes (VariableScope) can't be made with the blanked tables, so the rules here use literals
 * only and run without a scope or an execution context.
 */
class InterpreterTest {
    private val at = SourcePosition.of("test", 1)

    private fun lit(value: Any?): Expression = ValueNode(value, at)

    private fun eval(e: Expression): Any? = e.evaluate(null, null).value

    @Test
    fun arithmeticPromotesIntLongDouble() {
        // The result type follows the wider operand: int + int stays Integer, a Long gives Long, a
        // Double gives Double, and a String gives concatenation, so "a" + 1 is "a1".
        assertEquals(7, eval(AddOperator(lit(3), lit(4), at)))
        assertEquals(7L, eval(AddOperator(lit(3L), lit(4), at)))
        assertEquals(7.5, eval(AddOperator(lit(3.5), lit(4), at)))
        assertEquals("a1", eval(AddOperator(lit("a"), lit(1), at)))
        assertEquals(12, eval(MultiplyOperator(lit(3), lit(4), at)))
        // Integer division truncates: 7 / 2 is 3, while 7.0 / 2 is 3.5.
        assertEquals(3, eval(DivideOperator(lit(7), lit(2), at)))
        assertEquals(3.5, eval(DivideOperator(lit(7.0), lit(2), at)))
        assertEquals(1, eval(ModuloOperator(lit(7), lit(3), at)))
        // In multiplication a numeric string is read as a number, so "2" * 5 is 10, unlike
        // addition.
        assertEquals(10, eval(MultiplyOperator(lit("2"), lit(5), at)))
    }

    @Test
    fun comparisonsAndLogic() {
        // Int and double operands compare by value: 3 > 2.5 is true, and "2" >= 2 is true too.
        assertEquals(true, eval(GreaterThanOperator(lit(3), lit(2.5), at)))
        assertEquals(false, eval(GreaterThanOperator(lit(2), lit(2), at)))
        assertEquals(true, eval(GreaterOrEqualOperator(lit("2"), lit(2), at)))
        assertEquals(false, eval(LessOrEqualOperator(lit(3), lit(2), at)))
        assertEquals(true, eval(LessThanOperator(lit(1), lit(2), at)))
        // 0 counts as false here, and an empty string counts as false, so !"" is true.
        assertEquals(false, eval(AndOperator(lit(true), lit(0), at)))
        assertEquals(true, eval(NotOperator(lit(""), at)))
        val right = lit("fallback")
        // With a null left side, Or returns the right operand's own object rather than a boolean;
        // with a truthy left side it returns that left value, 5.
        assertSame("fallback", eval(OrOperator(lit(null), right, at)))
        assertEquals(5, eval(OrOperator(lit(5), right, at)))
        assertEquals(9, eval(UnaryExpression(lit(9), at)))
    }

    @Test
    fun ruleBuildsItsResult() {
        // total = 3 * 4 + 1; big = total > 10; flag = big && !(total % 2 >= 1)
        val total = AddOperator(MultiplyOperator(lit(3), lit(4), at), lit(1), at)
        val big = GreaterThanOperator(total, lit(10), at)
        val odd = GreaterOrEqualOperator(ModuloOperator(total, lit(2), at), lit(1), at)
        val rule = ObjectExpression(
            mapOf("total" to total, "big" to big, "flag" to AndOperator(big, NotOperator(odd, at), at)), at)
        val result = eval(rule) as JSONObject
        // total = 3 × 4 + 1 = 13, big = 13 > 10 = true, odd = 13 % 2 = 1 >= 1 = true, and flag =
        // true && !true = false.
        assertEquals(13, result.get("total"))
        assertTrue(result.getBoolean("big"))
        assertFalse(result.getBoolean("flag"))
    }

    @Test
    fun loopWithEmptyConditionRunsNoPass() {
        val empty = EmptyStatement.getInstance()
        // With an empty condition the body never runs, so the result carries no value and
        // isEscaped stays false.
        val result = ForLoop(empty, empty, empty, empty).createResult(null, null)
        assertNull(result.value)
        assertFalse(result.isEscaped)
    }
}
