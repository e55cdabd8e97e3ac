// Stand-in for the ad SDK's ad format (MraidMethods.supports): the same kinds as common.AdType.
package ads

typealias AdFormat = common.AdType
