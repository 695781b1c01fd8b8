/*
 * Contract for building factories from a view-model class and DataEncoder extras.
 */
package app.factory;

import encoding.DataEncoder;

public interface ViewModelFactory {
    ViewModelFactory create(Class viewModelClass, DataEncoder extraCreationParams);
}
