// Stand-in for Forge's RegistryObject: holds its entry once registration has fired for its register.
package net.minecraftforge.registries;

import java.util.Objects;

public final class RegistryObject<T> {
    private final String name;
    T value;

    RegistryObject(String name) {
        this.name = name;
    }

    public T get() {
        return Objects.requireNonNull(value, () -> "Registry Object not present: " + name);
    }
}
