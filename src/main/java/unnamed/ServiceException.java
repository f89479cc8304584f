/*
 * Exception carrying only a message, passed unchanged to BaseException.
 */
package unnamed;

public class ServiceException extends BaseException {
   public ServiceException(String message) {
      super(message);
   }
}
