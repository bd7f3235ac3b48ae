// Stand-in for the billing client's error handler (see common.TaskClient); the stand-in reports no
// errors, so it carries only its kind.
package handler;

public class ErrorHandler {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }
}
