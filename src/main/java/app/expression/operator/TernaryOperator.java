/*
 * Evaluates a conditional node whose three operands arrive through the NodeVisitor callbacks:
 * visitCall sets the condition, visitLiteral the then branch and visitGroup the else branch. The
 * condition is evaluated first and cast to Boolean. Only the chosen branch is then evaluated.
 * describe renders condition?then:else, and all three operands must be set before describe or
 * evaluate is called.
 */
package app.expression.operator;

import java.util.Map;

import org.json.JSONObject;

import expr.parse.node.Expression;
import expr.parse.node.NodeVisitor;
import app.expression.engine.expr.parse.type.ResultKind;
import app.expression.engine.expr.parse.type.ResultType;

public class TernaryOperator implements NodeVisitor {

    private Expression elseOperand;

    private Expression conditionOperand;

    private Expression thenOperand;


    @Override
    public void visitLiteral(Expression node) {
        this.thenOperand = node;
    }

    @Override
    public void visitCall(Expression node) {
        this.conditionOperand = node;
    }

    @Override
    public void visitGroup(Expression node) {
        this.elseOperand = node;
    }

    @Override
    public String describe() {
        return conditionOperand.describe() + '?' + thenOperand.describe() + ':' + elseOperand.describe();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> conf) {
        Object conditionResult = conditionOperand.evaluate(conf);
        // A null condition picks neither branch, so the whole node yields null.
        if (conditionResult == null) {
            return null;
        }
        if (((Boolean) conditionResult).booleanValue()) {
            return thenOperand.evaluate(conf);
        } else {
            return elseOperand.evaluate(conf);
        }
    }

    @Override
    public String toString() {
        return describe();
    }

    @Override
    public ResultType getResultType() {
        return ResultKind.OPERATOR_RESULT;
    }
}
