// Stand-in for Forge's ForgeConfigSpec: a builder defines the values; each keeps its default until set.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    public final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * push and comment ignore their arguments here and pop does nothing, whereas Forge records
         * sections and comments for the config file.
         */
        public Builder push(String section) {
            return this;
        }

        public Builder pop() {
            return this;
        }

        public Builder comment(String comment) {
            return this;
        }

        /**
         * Ignores name, min and max, unlike Forge, which files the value under its name and
         * corrects loaded values outside the range.
         */
        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(defaultValue));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(defaultValue));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(defaultValue));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final T defaultValue;
        private T value;

        ConfigValue(T defaultValue) {
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }

        public T getDefault() {
            return defaultValue;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue) {
            super(defaultValue);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double defaultValue) {
            super(defaultValue);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) {
            super(defaultValue);
        }
    }
}
