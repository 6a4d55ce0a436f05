// Stand-in for Forge's config spec: values by path, loaded from and corrected in a TOML file by NightConfig.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private final Map<List<String>, String> comments = new LinkedHashMap<>();

    // Returns the values in effect by path; one missing, out of range or of the wrong type is corrected in the file.
    public Map<String, Object> load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        Config.setInsertionOrderPreserved(true);
        Map<String, Object> inEffect = new LinkedHashMap<>();
        try (CommentedFileConfig config = CommentedFileConfig.of(file, TomlFormat.instance())) {
            config.load();
            boolean changed = false;
            for (ConfigValue<?> value : values) {
                Object loaded = value.load(config.get(value.path));
                changed |= !loaded.equals(config.set(value.path, loaded)); // set returns the value it replaces
                inEffect.put(String.join(".", value.path), loaded);
            }
            comments.forEach(config::setComment);
            if (changed) config.save();
        }
        return inEffect;
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final Function<Object, T> correct;
        private T value;

        ConfigValue(Builder builder, String name, Function<Object, T> correct) {
            this.path = List.copyOf(builder.push(name).section); // push files the comment under this path
            this.correct = correct;
            builder.pop().spec.values.add(this);
        }

        T load(Object raw) {
            return value = correct.apply(raw);
        }

        /**
         * This gives null before the first load, unlike Forge, whose getter throws while the
         * config is not loaded.
         */
        public T get() {
            return value;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Builder builder, String name, double defaultValue, double min, double max) {
            super(builder, name, raw -> raw instanceof Number n ? Math.min(max, Math.max(min, n.doubleValue())) : defaultValue);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder builder, String name, boolean defaultValue) {
            super(builder, name, raw -> raw instanceof Boolean b ? b : defaultValue);
        }
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> section = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String name) {
            section.add(name);
            spec.comments.put(List.copyOf(section), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return new DoubleValue(this, name, defaultValue, min, max);
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return new BooleanValue(this, name, defaultValue);
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }
}
