/*
 * Turns an expression string into an Expression tree by running a chain of lexing rules at each
 * position, then evaluates that tree against JSON data. Each rule either consumes input and
 * returns a later position or delegates to the next link. The innermost link returns the position
 * unchanged, which the build loop treats as an unrecognized character. Rules push tokens onto a
 * shared deque and may also pop earlier ones. After lexing, the tokens are reversed into source
 * order and handed to BooleanConverter.build, and evaluation wraps the single JSON object under
 * "default_key".
 */
package expr.parse;

import app.engine.text.expr.ExprException;
import app.engine.text.expr.parse.convert.BooleanConverter;
import app.engine.text.expr.parse.lexer.RuleChain;
import app.engine.text.expr.parse.lexer.rule.BinaryOperatorRule;
import app.engine.text.expr.parse.lexer.rule.GroupRule;
import app.engine.text.expr.parse.lexer.rule.IdentifierRule;
import expr.parse.rule.MethodCallRule;
import app.engine.text.expr.parse.lexer.rule.NumberRule;
import app.engine.text.expr.parse.lexer.rule.OperatorRule;
import app.engine.text.expr.parse.lexer.rule.Rule;
import app.engine.text.expr.parse.lexer.rule.SeparatorRule;
import expr.parse.rule.StringRule;
import app.engine.text.expr.parse.lexer.rule.ValueRule;
import expr.parse.node.Expression;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ExprParser {
    private static final RuleChain ROOT_RULE;

    static {
        // 规则链是一层一层包裹起来执行的，所以用一个数组记录下来 。
        // 一层一层取出执行
        Rule[] rules = new Rule[]{
                new NumberRule(),
                new OperatorRule(),
                new MethodCallRule(),
                new StringRule(),
                new GroupRule(),
                new IdentifierRule(),
                new SeparatorRule(),
                new BinaryOperatorRule(),
                new ValueRule()
        };
        // Terminal link: returning the same position is the signal that no rule matched.
        RuleChain chain = new RuleChain() {
            @Override
            public int match(String expr, int position, Deque<Expression> tokens) {
                // 最后一层规则，直接返回 position
                return position;
            }
        };

        // 将规则链包裹起来
        for (int i = rules.length - 1; i >= 0; i--) {
            // Wrapping from the last rule to the first makes rules[0] the outermost link, so
            // NumberRule is tried first and ValueRule last; a ')' reaches MethodCallRule only
            // after NumberRule and OperatorRule delegate.
            Rule rule = rules[i];
            // chain is reassigned on each pass, so it is copied into an effectively final local
            // that the anonymous link can capture as its own successor.
            RuleChain next = chain;
            chain = new RuleChain() {
                @Override
                public int match(String expr, int position, Deque<Expression> tokens) {
                    return rule.apply(expr, position, tokens, next);
                }
            };
        }

        ROOT_RULE = chain;
    }

    private Expression root;
    private Deque<Expression> tokens = new LinkedList<>();

    private final RuleChain ruleChain;
    private String text;

    private ExprParser(String text, RuleChain ruleChain) {
        this.ruleChain = ruleChain;
        this.text = text;
        // Any failure while lexing or building is rethrown as ExprException carrying the full
        // text.
        try {
            buildTree();
        } catch (Exception e) {
            throw new ExprException(text, e);
        }
    }

    public static ExprParser parse(String text) {
        return new ExprParser(text, ROOT_RULE);
    }

    private void buildTree() {
        int position = 0;
        int length = text.length();
        while (position < length) { // 未到达末尾
            // 执行规则链
            int newPosition = ruleChain.match(text, position, tokens);
            // 规则执行是以返回新位置来标识执行成功的
            // 如果新位置和旧位置相同，说明没有规则匹配
            if (newPosition == position) {
                // 说明有不认识的符号
                throw new IllegalArgumentException("Unrecognized expression, unrecognized characters encountered during parsing:" +
                        text.substring(0, position));
            }
            // Each pass must advance, so the loop ends at the text length or with the exception
            // above.
            position = newPosition;
        }

        // 反转了构造的结果，现在对其进行树的构造
        List<Expression> tokenList = new ArrayList<>();
        Expression e;
        // The rules shown push onto the deque head, so pollFirst yields the newest token first;
        // inserting each at index 0 restores source order, e.g. a deque of b,+,a becomes the list
        // a,+,b.
        while ((e = tokens.pollFirst()) != null) { // 从头拿第一个元素
            tokenList.add(0, e); // 每次都插进第一个位置，所以第一个元素在最后面
        }

        this.root = BooleanConverter.build(tokenList, text, position);
        // The deque is only needed for building, so it is dropped once the tree exists.
        this.tokens = null;
    }

    public <T> T evaluate(JSONObject data) {
        // A new map is built per call, so the data object is reachable only under "default_key".
        Map<String, JSONObject> dataContext = new HashMap<>();
        dataContext.put("default_key", data);
        return evaluateWith(dataContext);
    }

    public <T> T evaluateWith(Map<String, JSONObject> dataContext) {
        // The cast is unchecked; a result of the wrong type fails at the caller's assignment, not
        // here.
        return (T) root.evaluate(dataContext);
    }
}
