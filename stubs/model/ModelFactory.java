// Stand-in for a billing-client setting (see common.TaskClient); it carries only its kind.
package model;

public class ModelFactory {
    public final int kind;

    public ModelFactory(int kind) {
        this.kind = kind;
    }
}
