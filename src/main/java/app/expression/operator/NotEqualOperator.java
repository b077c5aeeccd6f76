/*
 * Evaluates inequality as the mirror of equality, so both operands are always evaluated. Two nulls
 * give false and exactly one null gives true. Numbers are compared with NumberEquality and
 * negated, and all other values with negated equals.
 */
package app.expression.operator;

import java.util.Map;

import org.json.JSONObject;

import app.expression.engine.expr.parse.type.OperatorType;
import app.expression.engine.expr.parse.value.number.NumberEquality;

public class NotEqualOperator extends BinaryOperator {

    public NotEqualOperator() {
        super(OperatorType.NOT_EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> conf) {
        Object leftValue = leftOperand.evaluate(conf);
        Object rightValue = rightOperand.evaluate(conf);
        if (leftValue == null && rightValue == null) {
            return Boolean.FALSE;
        } else if (leftValue == null && rightValue != null) {
            return Boolean.TRUE;
        } else if (leftValue != null && rightValue == null) {
            return Boolean.TRUE;
        }
        // Numbers skip equals because Integer 1 and Long 1 are not equals, which would make them
        // report as different.
        if (leftValue instanceof Number && rightValue instanceof Number) {
            boolean equals = NumberEquality.equal((Number) leftValue, (Number) rightValue);
            return !equals;
        } else {
            return !leftValue.equals(rightValue);
        }
    }
}
