/*
 * Base for two-operand expression nodes. The subclass fixes the operator type, and the left and
 * right operands are injected through the setters. describe renders them as left, symbol, right
 * with no spaces, so a plus node over a and b gives a+b if the symbol is "+". Both operands must
 * be set before describe or evaluate is called.
 */
package app.expression.operator;

import expr.parse.node.Expression;
import app.expression.engine.expr.parse.type.OperatorType;
import app.expression.engine.expr.parse.type.ResultKind;
import app.expression.engine.expr.parse.type.ResultType;

public abstract class BinaryOperator implements Expression {

    protected OperatorType operatorType;

    protected Expression leftOperand;

    protected Expression rightOperand;

    protected BinaryOperator(OperatorType operatorType) {
        this.operatorType = operatorType;
    }

    public void setRightOperand(Expression operand) {
        this.rightOperand = operand;
    }

    public void setLeftOperand(Expression operand) {
        this.leftOperand = operand;
    }

    @Override
    public String describe() {
        return leftOperand.describe() + operatorType.getSymbol() + rightOperand.describe();
    }

    @Override
    public ResultType getResultType() {
        return ResultKind.OPERATOR_RESULT;
    }

    @Override
    public String toString() {
        return describe();
    }
}
