/*
 * Lexes a single-quoted literal into a StringConstant whose content runs up to the next quote,
 * with no escape handling.
 */
package expr.parse.rule;

import app.engine.text.expr.SyntaxException;
import app.engine.text.expr.parse.lexer.RuleChain;
import expr.parse.node.Expression;
import app.engine.text.expr.parse.node.operator.StringConstant;

import java.util.Deque;

public class StringRule extends Rule {

    @Override
    public int apply(String expr, int position, Deque<Expression> tokens, RuleChain ruleChain) {
        if ('\'' != charAt(position, expr)) {
            return ruleChain.match(expr, position, tokens);
        }
        // 从 ' 的下一个位置开始
        position++;
        // 找到对应的下一个 '
        int p = position;
        // Scans for the closing quote; for 'ab' at position 0 the value is ab and the rule returns
        // 4, just past the closing quote.
        for (int end = expr.length(); p < end; p++) {
            if (charAt(p, expr) == '\'') {
                break;
            }
        }
        // expression not ended
        if (charAt(p, expr) != '\'') {
            // Backing position up by one makes the error text start at the opening quote.
            throw new SyntaxException("String expression not surrounded by '", expr.substring(--position));
        }
        // 拿到两个引号之间的内容
        String stringValue = expr.substring(position, p);
        // 字符串内容入栈
        tokens.push(new StringConstant(stringValue));
        // 新的位置就是匹配后的位置
        return ++p;
    }


}
