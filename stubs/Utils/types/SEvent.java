/* stand-in for the missing library */
package Utils.types;

public abstract class SEvent {
  public abstract void method();
}
