/*
 * Marker for the AppMetrica source that adds nothing beyond IStatDataSource.
 */
package com.lannetia.stat.data

interface IAppMetricaDataSource: IStatDataSource
