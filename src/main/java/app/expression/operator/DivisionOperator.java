/*
 * Evaluates a division node. The left operand is evaluated first, and a null there returns null
 * before the right is touched. A null right also yields null; otherwise both values, cast to
 * Number, go to NumberDivision.
 */
package app.expression.operator;

import java.util.Map;

import org.json.JSONObject;

import app.expression.engine.expr.parse.type.OperatorType;
import app.expression.engine.expr.parse.value.number.NumberDivision;

public class DivisionOperator extends BinaryOperator {


    public DivisionOperator() {
        super(OperatorType.DIVISION);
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
        return NumberDivision.divide((Number) leftValue, (Number) rightValue);
    }
}
