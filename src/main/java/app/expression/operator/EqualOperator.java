/*
 * Evaluates equality with null as a comparable value, so both operands are always evaluated. Two
 * nulls are equal and exactly one null is unequal. Numbers are compared through NumberEquality,
 * and all other values through equals.
 */
package app.expression.operator;

import java.util.Map;

import org.json.JSONObject;

import app.expression.engine.expr.parse.type.OperatorType;
import app.expression.engine.expr.parse.value.number.NumberEquality;

public class EqualOperator extends BinaryOperator {

    public EqualOperator() {
        super(OperatorType.EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> conf) {
        Object leftValue = leftOperand.evaluate(conf);
        Object rightValue = rightOperand.evaluate(conf);
        if (leftValue == null && rightValue == null) {
            return Boolean.TRUE;
        } else if (leftValue == null && rightValue != null) {
            return Boolean.FALSE;
        } else if (leftValue != null && rightValue == null) {
            return Boolean.FALSE;
        }
        // Numbers skip equals because Integer 1 and Long 1 are not equals, which would wrongly
        // report them as different.
        if (leftValue instanceof Number && rightValue instanceof Number) {
            return NumberEquality.equal((Number) leftValue, (Number) rightValue);
        } else {
            return leftValue.equals(rightValue);
        }
    }
}
