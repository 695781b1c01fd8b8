/*
 * Abstract contract for a task: register success, failure, completion or cancel listeners, or
 * chain continuations, each on a given executor, and read the outcome once it is done. Every
 * registration and chaining method returns a TaskImpl, so calls can be chained.
 */
package app.tasks;

import java.util.concurrent.Executor;

public abstract class Task {


    public abstract TaskImpl addOnSuccessListener(Executor executor, OnSuccessListener onSuccessListener);

    public abstract TaskImpl addOnFailureListener(Executor executor, OnFailureListener onFailureListener);

    public abstract TaskImpl continueWith(Executor executor, Continuation continuation);

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isSuccessful();

    public abstract TaskImpl continueWithTask(Executor executor, Continuation continuation);

    public abstract TaskImpl addOnCompleteListener(Executor executor, OnCompleteListener onCompleteListener);

    public abstract TaskImpl addOnCanceledListener(Executor executor, OnCanceledCallback onCanceledCallback);

}
