/*
 * Evaluates a subtract node. The left operand is evaluated first, and a null there returns null
 * before the right is touched. A null right also yields null; otherwise both values, cast to
 * Number, go to NumberSubtraction.
 */
package app.expression.operator;

import java.util.Map;

import org.json.JSONObject;

import app.expression.engine.expr.parse.type.OperatorType;
import app.expression.engine.expr.parse.value.number.NumberSubtraction;

public class SubtractOperator extends BinaryOperator {


    public SubtractOperator() {
        super(OperatorType.MINUS);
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
        return NumberSubtraction.subtract((Number) leftValue, (Number) rightValue);
    }
}
