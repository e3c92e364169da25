/*
 * Qiwi contract, with no members beyond the shared billing contract.
 */
package com.lannetia.billing

interface IQiwiBillingUseCases : BillingServiceUseCases
