/*
 * Evaluates a named function call. Each argument expression is evaluated in order into a parameter
 * array. The function is looked up by name in FunctionRegistry and called with the conf entry
 * under "default_key" plus those parameters. A fresh FunctionContext holding the name and
 * parameters is built on every evaluation.
 */
package app.expression.operator;

import expr.FunctionRegistry;
import app.expression.engine.expr.parse.FunctionContext;
import expr.parse.node.Expression;
import app.expression.engine.expr.parse.type.ExpressionKind;
import app.expression.engine.expr.parse.type.ResultType;

import java.util.Map;

import org.json.JSONObject;

public class FunctionCallOperator implements Expression {

    private FunctionContext context;

    private Expression[] arguments;

    private String functionName;

    public FunctionCallOperator(String name) {
        this.functionName = name;
    }

    public void setArguments(Expression[] arguments) {
        this.arguments = arguments;
    }

    @Override
    public String describe() {
        StringBuilder builder = new StringBuilder();
        builder.append(functionName);
        builder.append("(");
        // Every argument is followed by a comma, so f with arguments a and b renders as f(a,b,),
        // and no arguments give f().
        if (arguments != null && arguments.length > 0) {
            for (int n = 0; n < arguments.length; n++) {
                builder.append(arguments[n].describe());
                builder.append(",");
            }
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> conf) {
        context = new FunctionContext();
        context.setFunctionName(functionName);
        Object[] params = new Object[arguments.length];
        for (int n = 0; n < arguments.length; n++) {
            // A null argument slot leaves its parameter null instead of failing.
            if (arguments[n] != null) {
                params[n] = arguments[n].evaluate(conf);
            }
        }
        context.setArguments(params);
        return FunctionRegistry.getFunction(functionName).call(conf.get("default_key"), params);
    }

    @Override
    public ResultType getResultType() {
        return ExpressionKind.METHOD;
    }
}
