/*
 * Reacts only to ')' and otherwise passes the position down the chain. It pops tokens back to the
 * nearest METHOD token or '(' and either splits them at commas into arguments set on the
 * FunctionCallOperator or builds one grouped expression. The result is pushed back so later rules
 * see it as a single operand.
 */
package expr.parse.rule;

import app.engine.text.expr.parse.convert.BooleanConverter;
import app.engine.text.expr.parse.kind.ExpressionKind;
import app.engine.text.expr.parse.kind.Punctuation;
import app.engine.text.expr.parse.lexer.RuleChain;
import expr.parse.node.Expression;
import app.expression.operator.FunctionCallOperator;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

/**
 * Handles a closing ')': collects the comma separated arguments of a method call,
 * or builds the expression of a parenthesized group.
 */
public class MethodCallRule extends Rule {

    @Override
    public int apply(String expr, int position, Deque<Expression> tokens, RuleChain ruleChain) {
        if (')' != charAt(position, expr)) {
            return ruleChain.match(expr, position, tokens);
        }

        // find method or '(' before ')'
        LinkedList<Expression> matched = new LinkedList<>();
        Expression opt;
        // Tokens come off newest first, so addFirst rebuilds them in source order; the opener
        // itself is consumed and not kept.
        while ((opt = tokens.pollFirst()) != null) {
            if (opt.kind() == ExpressionKind.METHOD || opt.kind() == Punctuation.LEFT_PAREN) {
                break;
            }
            matched.addFirst(opt);
        }

        // Reaching an empty deque means the ')' had no matching opener; the message holds the text
        // before it.
        if (opt == null) {
            throw new IllegalArgumentException(expr.substring(0, position));
        }

        int newPosition = position + 1;
        // get method call
        if (opt.kind() == ExpressionKind.METHOD) {
            FunctionCallOperator fco = (FunctionCallOperator) opt;
            List<Expression> arguments = new LinkedList<>();
            LinkedList<Expression> params = new LinkedList<>();
            // For f(a,b+c) the matched tokens are a , b + c, giving arguments [a] and [b+c]; f()
            // leaves the list empty.
            for (Expression e : matched) {
                if (e.kind() == Punctuation.COMMA) {
                    arguments.add(BooleanConverter.build(params, expr, position));
                    params.clear();
                } else {
                    params.addLast(e);
                }
            }
            // The tokens after the last comma form the final argument, and a trailing comma adds
            // nothing.
            if (!params.isEmpty()) {
                arguments.add(BooleanConverter.build(params, expr, position));
            }
            fco.setArguments(arguments.toArray(new Expression[arguments.size()]));
            opt = fco;
        } else {
            opt = BooleanConverter.build(matched, expr, position);
        }
        tokens.push(opt);
        return newPosition;
    }

}
