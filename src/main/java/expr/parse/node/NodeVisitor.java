package expr.parse.node;

/**
 * A visitor for expression tree node.
 */
public interface NodeVisitor extends Expression {
    /**
     * Visits the given node.
     *
     * @param node the node
     */
    void visitLiteral(Expression node);

    /**
     * Visits the given function call node.
     *
     * @param node the node
     */
    void visitCall(Expression node);

    /**
     * Visits the given composite node.
     *
     * @param node the node
     */
    void visitGroup(Expression node);
}
