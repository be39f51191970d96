package ads.bidding

// Combines AdUnitSource and ConfigSource
interface BiddingConfigSource: AdUnitSource, ConfigSource
