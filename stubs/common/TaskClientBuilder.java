// Stand-in for the store's billing-client builder; see TaskClient.
package common;

import android.content.Context;

import handler.ErrorHandler;
import model.ModelFactory;

public class TaskClientBuilder {
    public TaskClientBuilder(Context context) {
    }

    public void setModelFactory(ModelFactory modelFactory) {
    }

    public void setErrorHandler(ErrorHandler errorHandler) {
    }

    public TaskClient build() {
        return new TaskClient();
    }
}
