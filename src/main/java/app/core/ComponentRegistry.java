/*
 * Collects the app's modules, message handlers, services, function handlers and listeners into
 * mutable lists. It starts from the lists a Registry builder holds, and handlers can be added
 * afterwards.
 */
package app.core;

import java.util.ArrayList;

import function.FunctionHandler;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import message.MessageHandler;

public final class ComponentRegistry {
    public final ArrayList modules;
    public final ArrayList functionHandlers;
    public final ArrayList listeners;
    public final ArrayList messageHandlers;
    public final ArrayList services;

    public ComponentRegistry(Registry registryBuilder) {
        // Each list is a new copy of the builder's list, so later adds here leave the builder's
        // lists unchanged.
        this.modules = (ArrayList) CollectionsKt.toMutableList(registryBuilder.modules);
        this.messageHandlers = (ArrayList) CollectionsKt.toMutableList(registryBuilder.messageHandlers);
        this.services = (ArrayList) CollectionsKt.toMutableList(registryBuilder.services);
        this.functionHandlers = (ArrayList) CollectionsKt.toMutableList(registryBuilder.functionHandlers);
        this.listeners = (ArrayList) CollectionsKt.toMutableList(registryBuilder.listeners);
    }

    public final void addFunctionHandler(FunctionHandler handler, Class type) {
        // Stores each handler paired with its type as one element, in insertion order.
        this.functionHandlers.add(new Pair(handler, type));
    }

    public final void addMessageHandler(MessageHandler handler, Class type) {
        this.messageHandlers.add(new Pair(handler, type));
    }
}
