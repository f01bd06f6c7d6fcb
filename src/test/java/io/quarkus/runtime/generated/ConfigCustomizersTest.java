/*
 * Tests the two-phase config bootstrap against user input. Each test writes a properties file into
 * a temporary directory and points quarkus.config.locations at it. It then builds static-init
 * config and makes it current, and usually builds runtime config afterwards. Cleanup after each
 * test removes that system property and the current config, so no input or config carries over.
 * The checks cover applied defaults and profile, build-time mappings shared across phases,
 * converter priority, and the failure raised for a malformed value.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.ApplicationConfig;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.configuration.MemorySize;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.configuration.RuntimeConfigBuilder;
import io.quarkus.runtime.configuration.StaticInitConfigBuilder;
import io.quarkus.runtime.logging.LogRuntimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.smallrye.config.ConfigValidationException;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;

import org.jboss.logmanager.Level;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the customizers in the two phases of quarkus-core's config bootstrap, with input from a
 * properties file named by quarkus.config.locations.
 */
class ConfigCustomizersTest {

    @TempDir
    Path dir;

    @AfterEach
    void release() {
        System.clearProperty("quarkus.config.locations");
        // Runs after every test, because staticInit() makes a config current each time.
        QuarkusConfigFactory.setConfig(null);
    }

    private void locations(String... lines) throws IOException {
        // Every call overwrites the same application.properties, writing each argument as its own
        // line.
        Path file = Files.write(dir.resolve("application.properties"), List.of(lines));
        // The location is given as a file URI string.
        System.setProperty("quarkus.config.locations", file.toUri().toString());
    }

    private static SmallRyeConfig staticInit() {
        SmallRyeConfig config = new SmallRyeConfigBuilder()
                .withCustomizers(new StaticInitConfigBuilder(), new StaticInitConfigCustomizer()).build();
        QuarkusConfigFactory.setConfig(config);
        return config;
    }

    private static SmallRyeConfigBuilder runtime() {
        // Returns the unbuilt builder, so a test can add a converter before build() or catch the
        // exception that build() throws.
        return new SmallRyeConfigBuilder().withCustomizers(new RuntimeConfigBuilder(), new RunTimeConfigCustomizer());
    }

    @Test
    void staticInitAppliesDefaultsAndFillsBuildTimeMappings() throws IOException {
        locations("quarkus.application.name=demo", "quarkus.default-locale=fr-FR");
        SmallRyeConfig config = staticInit();

        // The file sets no log level, so WARN must come from static init; getRawValue returns the
        // unconverted string.
        assertEquals("WARN", config.getRawValue("quarkus.log.level"));
        // No profile is configured anywhere, so the expected prod comes from the bootstrap itself.
        assertEquals(List.of("prod"), config.getProfiles());
        assertEquals("demo", config.getConfigMapping(ApplicationConfig.class).name().orElseThrow());
        assertEquals(Locale.FRANCE,
                config.getConfigMapping(LocalesBuildTimeConfig.class, "quarkus").defaultLocale().orElseThrow());
        // LogRuntimeConfig is not available as a mapping in the static-init phase.
        assertThrows(NoSuchElementException.class, () -> config.getConfigMapping(LogRuntimeConfig.class));
    }

    @Test
    void runtimeTakesUserValuesAndSharesBuildTimeMappings() throws IOException {
        // The quoted segment keeps the dotted category name as a single key, while %prod and %dev
        // limit a value to one profile.
        locations("quarkus.log.level=DEBUG", "quarkus.log.category.\"org.acme\".level=INFO",
                "%prod.quarkus.shutdown.timeout=20s", "%dev.quarkus.banner.enabled=true");
        SmallRyeConfig staticInit = staticInit();
        SmallRyeConfig config = runtime().build();

        LogRuntimeConfig log = config.getConfigMapping(LogRuntimeConfig.class);
        assertEquals(Level.DEBUG, log.level());
        // io.quarkus.config is present although the file never names it.
        assertEquals(Set.of("io.quarkus.config", "org.acme"), log.categories().keySet());
        // The %prod value applies because prod is the active profile.
        assertEquals(Duration.ofSeconds(20), config.getConfigMapping(ShutdownConfig.class).timeout().orElseThrow());
        // The %dev value is ignored under prod, so enabled stays false.
        assertFalse(config.getConfigMapping(BannerRuntimeConfig.class).enabled());
        assertSame(staticInit.getConfigMapping(ApplicationConfig.class), config.getConfigMapping(ApplicationConfig.class));
    }

    @Test
    void sharedConvertersWinOverLowerPriority() throws IOException {
        locations("quarkus.shutdown.timeout=20s", "quarkus.log.file.rotation.max-file-size=2M");
        staticInit();
        // Adds a priority-100 converter that turns every Duration into zero; the expected 20
        // seconds shows that the shared converter is preferred over it.
        SmallRyeConfig config = runtime().withConverter(Duration.class, 100, value -> Duration.ZERO).build();

        assertEquals(Duration.ofSeconds(20), config.getConfigMapping(ShutdownConfig.class).timeout().orElseThrow());
        // "2M" is read in binary units: 2 × 1024 × 1024 = 2097152 bytes.
        assertEquals(2 * 1024 * 1024,
                config.getValue("quarkus.log.file.rotation.max-file-size", MemorySize.class).asLongValue());
    }

    @Test
    void malformedValueStopsTheBuildNamingTheKey() throws IOException {
        locations("quarkus.shutdown.timeout=soon");
        staticInit();

        // Static init succeeds with the bad value; only the runtime build fails.
        ConfigValidationException error = assertThrows(ConfigValidationException.class, () -> runtime().build());
        assertTrue(error.getMessage().contains("quarkus.shutdown.timeout"), error.getMessage());
    }
}
