/*
 * Builds two lazily created Retrofit services that share one setup: Gson for bodies plus the
 * LiveDataCallAdapterFactory call adapter.
 */
package com.braranor.bose.dataprovider.serverconfig.api

import calladapter.LiveDataCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the Retrofit services. The base URLs are the ones in [ApiConstants] unless the system
 * properties "bose.baseUrl" / "bose.configBaseUrl" name others (read once, when the service is
 * first used); tests and local runs point them at a server on this machine.
 */
class NetWork {
    companion object {
        /**
         * by lazy synchronises the first access, so the property is read and the Retrofit built
         * once even if threads race.
         */
        val api: ServerApi by lazy {
            create(System.getProperty("bose.baseUrl", ApiConstants.baseUrl)).create(ServerApi::class.java)
        }

        val configApi: ServerConfigApi by lazy {
            create(System.getProperty("bose.configBaseUrl", ApiConstants.configBaseUrl)).create(ServerConfigApi::class.java)
        }

        /**
         * Retrofit requires the base URL to end in "/"; build() throws otherwise.
         */
        private fun create(baseUrl: String): Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
