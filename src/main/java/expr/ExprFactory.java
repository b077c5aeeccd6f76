/*
 * Compiles template text into a Renderer that parses the text once and evaluates it against JSON
 * data on each render. A render returns a String result unchanged, unwraps a FunctionValue through
 * FunctionRegistry.convert, and passes anything else through String.valueOf.
 */
package expr;

import app.engine.text.api.template.TemplateCompiler;
import expr.parse.ExprParser;
import app.engine.text.expr.parse.FunctionValue;

import org.json.JSONObject;

public class ExprFactory implements TemplateCompiler {

    @Override
    public Renderer compile(String text) {
        return Template.create(text);
    }

    static class Template implements Renderer {

        // 表达式内容
        private String source;
        // 编译后的表达式解析器
        private ExprParser compiled;

        private Template(String text) {
            source = text;
            // Parsing happens here, so a syntax error surfaces from compile as the ExprException
            // thrown by the parser, and the parsed tree is reused by every later render.
            compiled = ExprParser.parse(text);
        }

        public static Template create(String text) {
            return new Template(text);
        }

        @Override
        public Object render(JSONObject data) {
            // With no parser held, the raw source text is rendered as is.
            if (compiled == null) {
                return source;
            }
            Object result = compiled.evaluate(data);
            if (result instanceof String) {
                return result;
            }
            if (result instanceof FunctionValue) {
                // 如果是函数返回值，取出真实的返回值
                return String.valueOf(FunctionRegistry.convert((FunctionValue) result));
            }
            // 其他情况，都转化为String返回
            return String.valueOf(result);
        }
    }
}
