package com.tortavia.app.ui.features.photogallery

import android.content.Context
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions

/**
 * Builds the S3 client the gallery lists its bucket with, from res/raw/awsconfiguration.json
 * (S3TransferUtility: Bucket and Region). The gallery buckets are public, so the client is
 * anonymous. With the system property "tortavia.server" set, it talks to that server with
 * path-style URLs instead of AWS.
 */
class Util {

    fun getS3Client(context: Context): AmazonS3Client? {
        val config = AWSConfiguration(context).optJsonObject("S3TransferUtility")
        val region = Region.getRegion(config?.optString("Region")?.ifEmpty { null } ?: "eu-central-1")
        val client = AmazonS3Client(AnonymousAWSCredentials(), region)
        System.getProperty("tortavia.server")?.let { server ->
            client.setEndpoint(server)
            client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
        }
        return client
    }
}
