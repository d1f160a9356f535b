/*
 * Holds the base addresses for remote calls as string constants, which Java copies at compile time
 * into any class that reads them.
 */
package com.braranor.bose.dataprovider.serverconfig.api;

import org.jetbrains.annotations.NotNull;

public final class ApiConstants {
   /**
    * Each value ends in a slash, as Retrofit needs of a base address.
    */
   @NotNull
   public static final String baseUrl = "https://app.example/api/";
   @NotNull
   public static final String testBaseUrl = "http://192.168.1.162:9999/";
   @NotNull
   public static final String configBaseUrl = "http://config.example/browser_business/";
   @NotNull
   public static final String configBackupBaseUrl = "http://config.example/browser_business/";
}
