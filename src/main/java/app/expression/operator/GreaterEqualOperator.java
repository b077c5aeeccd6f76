/*
 * Evaluates greater-or-equal as the negation of NumberLessThan on the two values. A null left
 * returns null before the right is evaluated, and a null right also returns null. Only the right
 * value is cast to Number; the left is passed as is.
 */
package app.expression.operator;

import java.util.Map;

import org.json.JSONObject;

import app.expression.engine.expr.parse.type.OperatorType;
import app.expression.engine.expr.parse.value.number.NumberLessThan;

public class GreaterEqualOperator extends BinaryOperator {

    public GreaterEqualOperator() {
        super(OperatorType.GT_EQ);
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
        Boolean lessThan = (Boolean) NumberLessThan.lessThan(leftValue, (Number) rightValue);
        return !lessThan;
    }
}
