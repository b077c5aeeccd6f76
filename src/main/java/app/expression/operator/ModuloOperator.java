/*
 * Evaluates a modulo node. The left operand is evaluated first, and a null there returns null
 * before the right is touched. A null right also yields null; otherwise both values, cast to
 * Number, go to NumberModulo.
 */
package app.expression.operator;

import java.util.Map;

import org.json.JSONObject;

import app.expression.engine.expr.parse.type.OperatorType;
import app.expression.engine.expr.parse.value.number.NumberModulo;

public class ModuloOperator extends BinaryOperator {

    public ModuloOperator() {
        super(OperatorType.MOD);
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
        return NumberModulo.modulo((Number) leftValue, (Number) rightValue);
    }
}
