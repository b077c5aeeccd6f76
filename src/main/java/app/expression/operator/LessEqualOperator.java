/*
 * Evaluates less-or-equal by negating NumberGreaterThan, so the result is true whenever that call
 * reports false. A null left returns null before the right is evaluated, and a null right returns
 * null. The right value is cast to Number; the left is passed as is.
 */
package app.expression.operator;

import java.util.Map;

import org.json.JSONObject;

import app.expression.engine.expr.parse.type.OperatorType;
import app.expression.engine.expr.parse.value.number.NumberGreaterThan;

public class LessEqualOperator extends BinaryOperator {

    public LessEqualOperator() {
        super(OperatorType.LT_EQ);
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
        Boolean greaterThan = (Boolean) NumberGreaterThan.greaterThan(leftValue, (Number) rightValue);
        return !greaterThan;
    }
}
