/*
 * Builds Quarkus configuration in two phases, each with a fresh SmallRyeConfigBuilder and its
 * customizers, and makes each one current through QuarkusConfigFactory. Static-init config must be
 * current before the runtime builder runs; every test in ConfigCustomizersTest uses the same
 * order. The runtime config then serves typed mappings for logging, banner, shutdown, application
 * and locale settings, and their values are printed.
 */
import io.quarkus.runtime.ApplicationConfig;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.configuration.RuntimeConfigBuilder;
import io.quarkus.runtime.configuration.StaticInitConfigBuilder;
import io.quarkus.runtime.generated.RunTimeConfigCustomizer;
import io.quarkus.runtime.generated.StaticInitConfigCustomizer;
import io.quarkus.runtime.logging.LogRuntimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

/**
 * Does the host's part: builds the static-init config, makes it current, then builds the runtime
 * config and makes it current, as the Quarkus runtime's config bootstrap does. Then prints what the
 * configuration set-up produced.
 */
public class ConfigExample {

    public static void main(String[] args) {
        SmallRyeConfig staticInit = new SmallRyeConfigBuilder()
                .withCustomizers(new StaticInitConfigBuilder(), new StaticInitConfigCustomizer()).build();
        // Runs before the runtime builder is created; ConfigCustomizersTest always builds runtime
        // config after this step.
        QuarkusConfigFactory.setConfig(staticInit);
        SmallRyeConfig runtime = new SmallRyeConfigBuilder()
                .withCustomizers(new RuntimeConfigBuilder(), new RunTimeConfigCustomizer()).build();
        QuarkusConfigFactory.setConfig(runtime);

        // Only the runtime config is read here; ConfigCustomizersTest expects LogRuntimeConfig
        // lookup on static-init config to throw NoSuchElementException.
        LogRuntimeConfig log = runtime.getConfigMapping(LogRuntimeConfig.class);
        System.out.println("profile: " + runtime.getProfiles());
        System.out.println("log level: " + log.level());
        log.categories().forEach((name, category) -> System.out.println("log category " + name + ": " + category.level()));
        log.filters().forEach((name, filter) -> System.out.println(
                "log filter " + name + ": " + filter.ifStartsWith() + " -> " + filter.targetLevel()));
        System.out.println("banner enabled: " + runtime.getConfigMapping(BannerRuntimeConfig.class).enabled());
        // An unset timeout prints "null" through orElse(null).
        System.out.println("shutdown timeout: " + runtime.getConfigMapping(ShutdownConfig.class).timeout().orElse(null));
        ApplicationConfig application = runtime.getConfigMapping(ApplicationConfig.class);
        System.out.println("application name: " + application.name().orElse(null));
        System.out.println("default locale: "
                + runtime.getConfigMapping(LocalesBuildTimeConfig.class, "quarkus").defaultLocale().orElse(null));
        // A reference comparison, not equals: true when the runtime config returns the same
        // ApplicationConfig instance as static init, which ConfigCustomizersTest asserts with
        // assertSame.
        System.out.println("build-time mapping shared with static init: "
                + (application == staticInit.getConfigMapping(ApplicationConfig.class)));
    }
}
