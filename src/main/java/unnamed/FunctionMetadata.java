/*
 * Function descriptor adding suspend, infix, inline, external and operator flags to FunctionBase
 * and Invokable.
 */
package unnamed;

public interface FunctionMetadata<R> extends FunctionBase<R>, Invokable<R> {
   @Override
   boolean isSuspend();

   boolean isInfix();

   boolean isInline();

   boolean isExternal();

   boolean isOperator();
}
