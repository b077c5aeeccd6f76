/*
 * Evaluates a plus node: the left operand is evaluated first, and null from either side yields
 * null. If either value is a String the two are concatenated through a reused per-thread builder.
 * Otherwise both are cast to Number and summed by NumberAddition.
 */
package app.expression.operator;

import java.util.Map;

import org.json.JSONObject;

import app.expression.engine.expr.parse.type.OperatorType;
import app.expression.engine.expr.parse.value.number.NumberAddition;

public class AddOperator extends BinaryOperator {

    /**
     * One StringBuilder per thread, created on first get, so each concatenation reuses it instead
     * of allocating a new one.
     */
    private static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal() {
        protected StringBuilder createBuilder() {
            return new StringBuilder();
        }

        @Override
        protected Object initialValue() {
            return createBuilder();
        }
    };


    public AddOperator() {
        super(OperatorType.PLUS);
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
        // A String on either side wins, so 1 + "a" gives "1a".
        if (leftValue instanceof String || rightValue instanceof String) {
            StringBuilder builder = builderCache.get();
            builder.append(leftValue);
            builder.append(rightValue);
            String str = builder.toString();
            // Empties the shared builder so the next call on this thread does not carry over
            // earlier text.
            builder.setLength(0);
            return str;
        }
        return NumberAddition.add((Number) leftValue, (Number) rightValue);
    }
}
