/*
 * Evaluates greater-than by passing the left value unchanged and the right value cast to Number to
 * NumberGreaterThan. A null left returns null without evaluating the right, and a null right also
 * returns null.
 */
package app.expression.operator;

import java.util.Map;

import org.json.JSONObject;

import app.expression.engine.expr.parse.type.OperatorType;
import app.expression.engine.expr.parse.value.number.NumberGreaterThan;

public class GreaterThanOperator extends BinaryOperator {

    public GreaterThanOperator() {
        super(OperatorType.GT);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> conf) {
        Object leftValue = leftOperand.evaluate(conf);
        if (leftValue == null) {
            return null;
        }
        Object rightValue = rightOperand.evaluate(conf);
        if (rightValue == null) {
            return null;
        }
        return NumberGreaterThan.greaterThan(leftValue, (Number) rightValue);
    }
}
