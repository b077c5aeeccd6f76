/*
 * Evaluates logical and by converting each side with BooleanConverter. Through the &&
 * short-circuit, the right operand is evaluated only when the left converts to true. The result is
 * returned as a boxed Boolean.
 */
package app.expression.operator;

import java.util.Map;

import org.json.JSONObject;

import app.expression.engine.expr.parse.type.OperatorType;
import app.expression.engine.expr.parse.value.BooleanConverter;

public class LogicalAndOperator extends BinaryOperator {

    public LogicalAndOperator() {
        super(OperatorType.DOUBLE_AMP);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> conf) {
        return BooleanConverter.toBoolean(leftOperand.evaluate(conf)) &&
                BooleanConverter.toBoolean(rightOperand.evaluate(conf));
    }

    @Override
    public String toString() {
        return describe();
    }
}
