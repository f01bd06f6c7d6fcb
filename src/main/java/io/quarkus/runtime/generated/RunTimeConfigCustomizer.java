/*
 * Sets up the SmallRye Config builder for the application's run-time configuration when SmallRye
 * calls configBuilder. The method first registers the fixed default properties, then eleven type
 * converters, then a properties-location source factory, and finally the mappings. Converters and
 * mapping descriptors are read from SharedConfig's static fields, so the first call runs
 * SharedConfig's class initialization. StaticInitConfigCustomizer uses those same instances.
 * Unlike that class, this one registers the six build-time mappings as instances and adds ten
 * run-time mappings.
 */
package io.quarkus.runtime.generated;

import static io.quarkus.runtime.configuration.ConverterSupport.DEFAULT_QUARKUS_CONVERTER_PRIORITY;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

/**
 * Generated code for configuring run time configurations of this application
 */
@SuppressWarnings("unchecked")
public final class RunTimeConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {

    /**
     * Raw map from property name to default string value, filled once by the static block below.
     * The class-level SuppressWarnings covers the unchecked puts. Every configBuilder call passes
     * this same map object.
     */
    static Map defaults;

    static {
        // 15 is only a sizing hint; HashMap rounds it up and grows as needed for the 11 entries
        // below.
        defaults = new HashMap(15);
        // The quotes keep the dotted logger name together as a single key segment, so this entry
        // targets the filter for io.netty.util.internal.PlatformDependent0.
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level", "WARN");
        defaults.put("quarkus.log.category.\"io.quarkus.config\".level", "ERROR");
        defaults.put("quarkus.log.level", "WARN");
        defaults.put("quarkus.log.console.darken", "0");
        // The text block's content starts on the next line and its closing delimiter sits on that
        // same line. After indentation is stripped, the value is that one sentence with no leading
        // spaces and no trailing newline.
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with", """
                Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath""");
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with", """
                direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe""");
        defaults.put("quarkus.banner.enabled", "false");
        defaults.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        defaults.put("platform.quarkus.native.builder-image", "mandrel");
        defaults.put("quarkus.profile", "prod");
    }

    @Override
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        // Defaults are registered before any converter, source or mapping.
        withDefaultValues(builder, defaults);

        // Each converter is keyed by the fully qualified name of its target type, and all of them
        // share DEFAULT_QUARKUS_CONVERTER_PRIORITY. This first read of SharedConfig also builds
        // every mapping descriptor used below.
        withConverter(builder, "io.smallrye.common.net.CidrAddress", DEFAULT_QUARKUS_CONVERTER_PRIORITY, SharedConfig.cidrAddressConverter);
        withConverter(builder, "io.quarkus.runtime.configuration.MemorySize", DEFAULT_QUARKUS_CONVERTER_PRIORITY, SharedConfig.memorySizeConverter);
        withConverter(builder, "java.util.Locale", DEFAULT_QUARKUS_CONVERTER_PRIORITY, SharedConfig.localeConverter);
        withConverter(builder, "java.util.logging.Level", DEFAULT_QUARKUS_CONVERTER_PRIORITY, SharedConfig.levelConverter);
        withConverter(builder, "java.net.InetSocketAddress", DEFAULT_QUARKUS_CONVERTER_PRIORITY, SharedConfig.inetSocketAddressConverter);
        withConverter(builder, "java.nio.charset.Charset", DEFAULT_QUARKUS_CONVERTER_PRIORITY, SharedConfig.charsetConverter);
        withConverter(builder, "java.net.InetAddress", DEFAULT_QUARKUS_CONVERTER_PRIORITY, SharedConfig.inetAddressConverter);
        withConverter(builder, "java.util.regex.Pattern", DEFAULT_QUARKUS_CONVERTER_PRIORITY, SharedConfig.regexConverter);
        withConverter(builder, "java.time.ZoneId", DEFAULT_QUARKUS_CONVERTER_PRIORITY, SharedConfig.zoneIdConverter);
        withConverter(builder, "java.time.Duration", DEFAULT_QUARKUS_CONVERTER_PRIORITY, SharedConfig.durationConverter);
        withConverter(builder, "java.nio.file.Path", DEFAULT_QUARKUS_CONVERTER_PRIORITY, SharedConfig.pathConverter);
        withSource(builder,
                new PropertiesLocationConfigSourceFactory());
        // build time mappings are registered as already populated instances
        withMappingInstance(builder, SharedConfig.jacksonBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.liveReloadConfig);
        withMappingInstance(builder, SharedConfig.applicationConfig);
        withMappingInstance(builder, SharedConfig.quteConfig);
        withMappingInstance(builder, SharedConfig.logBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.localesBuildTimeConfig);
        // These ten run-time mappings are registered by descriptor only. Four of them share a
        // prefix with a build-time mapping above: initRuntimeConfig and configConfig share
        // quarkus, logRuntimeConfig shares quarkus.log, and quteRuntimeConfig shares quarkus.qute.
        withMapping(builder, SharedConfig.consoleRuntimeConfig);
        withMapping(builder, SharedConfig.initRuntimeConfig);
        withMapping(builder, SharedConfig.bannerRuntimeConfig);
        withMapping(builder, SharedConfig.logRuntimeConfig);
        withMapping(builder, SharedConfig.shutdownConfig);
        withMapping(builder, SharedConfig.threadPoolConfig);
        withMapping(builder, SharedConfig.launchConfig);
        withMapping(builder, SharedConfig.picocliConfiguration);
        withMapping(builder, SharedConfig.configConfig);
        withMapping(builder, SharedConfig.quteRuntimeConfig);
    }
}
